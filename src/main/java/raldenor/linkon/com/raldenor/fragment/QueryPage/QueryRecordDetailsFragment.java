/*
 * Shows the details of one visit record. onCreate reads a source type and a card number from the
 * host activity's Intent, and onActivityCreated calls loadDetails. loadDetails builds a request
 * from the Parcelable "data" argument and passes it to patientDataApi.getVisitDetail. On success,
 * showDetails fills the text views, formats the total cost, attaches a RecipeAdapter and sizes the
 * ListView to fit all its rows. The underlined cost button then adds or shows a
 * QueryDetailCostFragment and hides this one, in a container chosen by the host activity's class.
 * The title comes from the "title" argument, and in some cases a TypeBean(2) event is posted
 * through EventBus instead.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.VisitHistoryDetailReqModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryDetailResModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryDetailResRecipeListModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryResListModel;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;

import org.greenrobot.eventbus.EventBus;

public class QueryRecordDetailsFragment extends BaseFragment {

    private ListView listView;

    private RelativeLayout  docSubLayout,registerCodeLayout;
    private TextView  hospitalText, sicknessText, docNameText, departmentText, registerCodeText,
            subText, historyText, pastHistoryText, docSubText, dateText, costText, detailButton;

    private TextView titleView;

    /**
     * Created on the first cost-button click and reused after that; its arguments are replaced
     * with a fresh Bundle on every click.
     */
    private Fragment detailFragment;

    private RecipeAdapter adapter;

    /**
     * Read from the "data" argument in loadDetails. Its mer_code and serial number form the
     * request, and it is passed on unchanged to the cost fragment.
     */
    private VisitHistoryResListModel listModel;

    /**
     * Assigned only in the success callback, so showDetails, which reads it throughout, must run
     * after a successful response.
     */
    private VisitHistoryDetailResModel detailModel;

    //使用type区分来源：1002亲友，1001查询
    private int type;

    /**
     * Card number from the "patient_kh" extra, sent as the request card only when type is 1002.
     */
    private String patientCard;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            patientCard = intent.getStringExtra("patient_kh");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // titleView is looked up through getActivity(), not in this fragment's own layout, so it can be
        // null; later title updates check for that.
        View v = inflater.inflate(R.layout.query_record_details_frgment, container, false);
        titleView = (TextView) getActivity().findViewById(R.id.title);
        detailButton = (TextView) v.findViewById(R.id.btn_detail);
        listView = (ListView) v.findViewById(R.id.query_listView);

        docSubLayout = (RelativeLayout) v.findViewById(R.id.rl_doc_sub);
        registerCodeLayout = (RelativeLayout) v.findViewById(R.id.rl_register_code);
        // Both rows are hidden at creation, and nothing in this class sets them visible again. The
        // register code and docSubText values filled later therefore stay off screen.
        docSubLayout.setVisibility(View.GONE);
        registerCodeLayout.setVisibility(View.GONE);

        // Wrapping the label in <u> tags renders it underlined, so it reads as a clickable link.
        detailButton.setText(Html.fromHtml("<u>" + getString(R.string.btn_detail_cost) + "</u>"));

        hospitalText = (TextView) v.findViewById(R.id.item_hos);//医院名称
        sicknessText = (TextView) v.findViewById(R.id.item_sickness_name);//诊断名称
        docNameText = (TextView) v.findViewById(R.id.item_doc_name);//医生名称
        departmentText = (TextView) v.findViewById(R.id.item_department);//科室名称
        registerCodeText = (TextView) v.findViewById(R.id.item_register_code);//挂号流水号
        subText = (TextView) v.findViewById(R.id.item_sub);//主诉
        historyText = (TextView) v.findViewById(R.id.item_history);//现病史
        pastHistoryText = (TextView) v.findViewById(R.id.item_past_medical_history);//既往史
        docSubText = (TextView) v.findViewById(R.id.item_doc_sub);
        dateText = (TextView) v.findViewById(R.id.item_date);//就诊日期

        costText = (TextView) v.findViewById(R.id.item_cost);//总费用
        return v;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When the fragment is shown again, for example after the cost fragment is popped off
            // the back stack, the title is restored. This happens only if a title exists and
            // titleView was found; otherwise TypeBean(2) is posted. getArguments() must be
            // non-null here.
            if (!TextUtils.isEmpty(getArguments().getString("title")) && titleView != null) {
                titleView.setText(getArguments().getString("title"));
            } else {
                EventBus.getDefault().post(new TypeBean(2));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The detail query starts here, so it runs once per call to onActivityCreated(), not on each show.
        loadDetails();
    }

    @Override
    public void onResume() {
        // Unlike onHiddenChanged(boolean), TypeBean(2) goes out only when a title exists but titleView is null;
        // with no title, nothing happens.
        if (!TextUtils.isEmpty(getArguments().getString("title"))) {
            if (titleView != null) {
                titleView.setText(getArguments().getString("title"));
            } else {
                EventBus.getDefault().post(new TypeBean(2));
            }

        }
        super.onResume();
    }
    //根据列表ListItem个数设置listView高度
    public void fitListViewHeight(ListView lv) {
        ListAdapter adpter = lv.getAdapter();
        if (adpter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = adpter.getCount(); i < len; i++) {
            // Passing a null convertView makes the adapter inflate a fresh row for each
            // measurement. measure(0, 0) means unspecified width and height, so each row reports
            // its natural size.
            View listItem = adpter.getView(i, null, lv);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lv.getLayoutParams();
        params.height = totalHeight + lv.getDividerHeight() * (adpter.getCount() - 1);
        lv.setLayoutParams(params);
    }

    private void loadDetails() {

        // The "data" argument must be present, because listModel is dereferenced just below.
        listModel =  getArguments().getParcelable("data");

        VisitHistoryDetailReqModel reqModel = new VisitHistoryDetailReqModel();

        // Type 1002 uses the card number from the Intent, and 1001 uses the stored "login_kh"
        // value. Any other type, including the default 0, sends the request with no card number
        // set.
        if (type == 1002) {//从亲友过来
            reqModel.setCard_no(patientCard);
        } else if (type == 1001) {//从查询过来
            reqModel.setCard_no(SPUtils.getString(getContext(), "login_kh"));
        }

        reqModel.setHos_code(listModel.getMer_code());
        reqModel.setSer_code(listModel.getSerial_number());

        // Both callbacks dismiss this loading dialog, so it closes whether the request succeeds or
        // fails.
        LoadingDialogUtils.showLoading(getActivity(), "正在查询明细");

        patientDataApi.getVisitDetail(reqModel, new ResultCallback<VisitHistoryDetailResModel>() {
            @Override
            public void onFailure(String errorMsg) {

                // The cost button's click listener is attached only in showDetails, so after a
                // failure the button is hidden rather than left without a handler.
                detailButton.setVisibility(View.GONE);
                CodeTextUtils.showToast(getActivity(), errorMsg, Toast.LENGTH_LONG);
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(VisitHistoryDetailResModel result) {
                detailModel = result;
                showDetails();
                LoadingDialogUtils.dismissLoading();
            }
        });

    }

    //设置相关参数
    private void showDetails() {

        hospitalText.setText(detailModel.getYljgmc());//医院名称
        docNameText.setText(detailModel.getXm());
        sicknessText.setText(detailModel.getJzzdmc());
        dateText.setText(detailModel.getDate_time());
        departmentText.setText(detailModel.getJzksmc());
        registerCodeText.setText(detailModel.getSer_code());

        subText.setText(detailModel.getMainsymptom());

        historyText.setText(detailModel.getXbs());
        pastHistoryText.setText(detailModel.getDiseasehis());

        docSubText.setText(detailModel.getJzyzh());


        // Appending "" turns a null total into the text "null" and any other value into its string
        // form; the checks below treat both "null" and "" as no data. DecimalFormat "######0.00"
        // keeps at least one integer digit and exactly two decimals: 12.5 becomes "12.50" and 0.5
        // becomes "0.50". Text that is not numeric makes Double.parseDouble throw
        // NumberFormatException.
        final String  costValue = detailModel.getZfy()+"";
        if (!costValue.equals("null") && !costValue.equals("")) {
            DecimalFormat df = new DecimalFormat("######0.00");
            double d = Double.parseDouble(costValue);
            costText.setText(df.format(d));
        } else {
            costText.setText("暂无数据");
        }

        // A null recipe list is replaced by an empty one inside the adapter, so the list then
        // shows no rows.
        adapter = new RecipeAdapter(getActivity(), detailModel.getRecipeList());
        listView.setAdapter(adapter);
        fitListViewHeight(listView);

        // costValue is captured as final, so the click handler uses the total read when
        // showDetails ran.
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!costValue.equals("null") && ! costValue.equals("")) {
                    if (detailFragment == null) {
                        detailFragment = new QueryDetailCostFragment();
                    }
                    Bundle data = new Bundle();
                    data.putString("title", "费用明细");
                    data.putInt("type",0);
                    data.putParcelable("data", listModel);
                    detailFragment.setArguments(data);

                    // On first use the cost fragment is added and this one hidden. Under
                    // MedicalRecordsActivity it goes into R.id.fg_med_rec with back-stack name
                    // "relation"; otherwise it goes into R.id.content. Putting the change on the
                    // back stack means Back reverses it and shows this fragment again.
                    if (!detailFragment.isAdded()) {
                        if (getActivity().getClass().getName()
                                .equals("raldenor.linkon.com.raldenor.relation.act.MedicalRecordsActivity")) {
                            getFragmentManager().beginTransaction().add(
                                    R.id.fg_med_rec, detailFragment).hide(QueryRecordDetailsFragment.this).addToBackStack("relation").commit();
                        } else {
                            getFragmentManager().beginTransaction().add(
                                    R.id.content, detailFragment).hide(QueryRecordDetailsFragment.this).addToBackStack(getClass().getSimpleName()).commit();
                        }
                    } else {
                        // Once the cost fragment is already added, only visibility is swapped, so
                        // it is not added a second time.
                        getFragmentManager().beginTransaction().hide(QueryRecordDetailsFragment.this).show(detailFragment).addToBackStack(getClass().getSimpleName()).commit();
                    }
                } else {
                    showToast("暂无费用明细数据");
                }

            }
        });

    }

    /**
     * Supplies one row per recipe entry in the visit details, showing name, specification, usage,
     * daily frequency and dose.
     */
    private class RecipeAdapter extends BaseAdapter {
        private Context context;
        private List<VisitHistoryDetailResRecipeListModel> recipes;


        public RecipeAdapter(Context context, List<VisitHistoryDetailResRecipeListModel> recipes) {
            this.context = context;
            this.recipes = recipes;
            // Replacing null with an empty list keeps getCount() and the fitListViewHeight loop
            // working with zero rows.
            if (this.recipes == null) {
                this.recipes = new ArrayList<>();
            }
        }

        public VisitHistoryDetailResRecipeListModel getRecipe(int position) {
            return recipes.get(position);
        }

        @Override
        public int getCount() {
            return recipes.size();
        }

        @Override
        public Object getItem(int position) {
            return getRecipe(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final VisitHistoryDetailResRecipeListModel item = getRecipe(position);
            DetailItemHolder holder;

            // A new row is inflated only when there is no view to recycle; its views are cached in
            // a DetailItemHolder stored as the row's tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.query_detail_fragment_item, null);
                holder = new DetailItemHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.item_name);//名称
                holder.sizeText = (TextView) convertView.findViewById(R.id.item_size);//规格
                holder.styleText = (TextView) convertView.findViewById(R.id.item_style);//用药说明使用方法 例如：鼻饲  口服
                holder.oneDayText = (TextView) convertView.findViewById(R.id.item_one_day);//每日次数
                holder.onceText = (TextView) convertView.findViewById(R.id.item_onece);//每次用量 例如：1粒
                convertView.setTag(holder);
            } else {
                holder = (DetailItemHolder) convertView.getTag();
            }

            holder.nameText.setText(item.getMxfymc());
            holder.sizeText.setText(item.getYpgg());
            holder.styleText.setText(item.getYpyy());
            holder.oneDayText.setText(item.getYypd());
            // The dose is the amount followed directly by the unit, with no separator.
            holder.onceText.setText(item.getYyjl() + item.getYydw());

            // A new listener is set on every getView call because rows are recycled. Tapping a
            // name shows that name's full text in a long toast.
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    TextView textView = (TextView) view;

                    CodeTextUtils.showToast(getActivity(), textView.getText().toString(), Toast.LENGTH_LONG);

                }
            });

            return convertView;
        }
    }

    /**
     * Caches one row's five TextViews; it lives as the row view's tag.
     */
    private class DetailItemHolder {

        private TextView nameText;
        private TextView sizeText;
        private TextView styleText;
        private TextView oneDayText;
        private TextView onceText;

    }
}
