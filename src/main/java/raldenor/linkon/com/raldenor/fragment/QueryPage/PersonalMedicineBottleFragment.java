/*
 * Shows a patient's medicine bottles as a horizontal list plus a detail panel for the selected
 * bottle, after querying them from the server. onCreate reads the query type and card number from
 * the activity intent. onActivityCreated measures the screen and starts the request. On success
 * the callback stores the result, takes the drugbox list of one patient entry, builds
 * BottleAdapter and fills the panel. selectedIndex is shared state: rows are highlighted by it, a
 * row click changes it and refreshes both list and panel, and onDestroyView sets it back to 0.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

import java.lang.ref.SoftReference;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.DrugboxListModel;
import raldenor.linkon.com.raldenor.Model.PatMedManaReqModel;
import raldenor.linkon.com.raldenor.Model.PatMedManaResModel;
import raldenor.linkon.com.raldenor.Model.PatientListModel;
import raldenor.linkon.com.raldenor.View.refreshview.HorizontalListView;
import raldenor.linkon.com.raldenor.api2.ConstansLoader;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

/**
 * 个人药瓶列表，使用横向ListView实现
 */
public class PersonalMedicineBottleFragment extends BaseFragment {

    // 药瓶列表
    private HorizontalListView listView;
    // 头部
    private TextView titleView;
    // 内容
    private LinearLayout contentLayout;
    // 状态
    private RelativeLayout stateLayout;
    // 药物规格
    private TextView specView;
    // 用药剂量
    private TextView usageView;
    // 药瓶名称
    private TextView drugNameView;
    // 剩余量
    private TextView surplusView;
    // 预计服药完成日期
    private TextView completeDateView;
    // 使用次数
    private TextView useCountView;
    // 服药状态
    private TextView stateView;
    // 使用频率
    private TextView useFrequencyView;
    // 屏幕宽度的四分之一
    private int itemWidth;
    // 药瓶列表
    private List<DrugboxListModel> drugBoxList;
    // 当前选择的药瓶
    private int selectedIndex = 0;
    // 药瓶数据源
    private BottleAdapter adapter;
    // 查询类型
    private int queryType;
    // 患者卡号
    private String patientCardNo;
    // 服药状态矩形
    private View rateView;
    // 药瓶虚线
    private ImageView dottedLineView;
    // 请求接口
    private ConstansLoader request;
    // Callback
    private SoftReference<ResultCallback<PatMedManaResModel>> callbackRef;
    // 正在操作的Result
    private PatMedManaResModel medicineResult;
    // 药盒layout
    private LinearLayout boxImageLayout;
    // 小圆圈背景
    private RelativeLayout bgLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_medicinal_bottle_fragment, container, false);
        listView = (HorizontalListView) view.findViewById(R.id.query_listView);
        // The title view is looked up in the host activity's layout rather than this fragment's,
        // so onResume and onHiddenChanged write into a view the activity owns.
        titleView = (TextView) getActivity().findViewById(R.id.title);
        contentLayout = (LinearLayout) view.findViewById(R.id.content);

        stateLayout = (RelativeLayout) view.findViewById(R.id.lin_state);
        specView = (TextView) view.findViewById(R.id.tx_size);
        usageView = (TextView) view.findViewById(R.id.tx_usage);
        drugNameView = (TextView) view.findViewById(R.id.medicinal_name);
        surplusView = (TextView) view.findViewById(R.id.tx_surplus);
        completeDateView = (TextView) view.findViewById(R.id.tx_complete_date);
        useCountView = (TextView) view.findViewById(R.id.tx_use_count);
        stateView = (TextView) view.findViewById(R.id.tx_sub);
        useFrequencyView = (TextView) view.findViewById(R.id.tx_use_frenecy);
        rateView = view.findViewById(R.id.item_rate);
        dottedLineView = (ImageView) view.findViewById(R.id.item_xuxian);

        boxImageLayout = (LinearLayout) view.findViewById(R.id.ll_img_medicine_box);
        bgLayout = (RelativeLayout) view.findViewById(R.id.rl_medicine_bg);
        // The shadow helpers are called only on API 21 (Lollipop) and above; older devices keep
        // the plain backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LKUtils.setShadow(stateLayout, 8.0F);
            LKUtils.setShadowOval(bgLayout);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Intent intent = getActivity().getIntent();
        // A missing "type" extra gives 0, which matches neither branch in requestMedicineData, so
        // no query is sent in that case.
        queryType = intent.getIntExtra("type", 0);
        patientCardNo = intent.getStringExtra("patient_kh");
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        // The framework passes true when the fragment becomes hidden, so the title is put back
        // from the "title" argument only when the fragment is shown again.
        super.onHiddenChanged(isVisibleToUser);
        if (!isVisibleToUser && getArguments() != null)
            titleView.setText(getArguments().getString("title"));
    }

    @Override
    public void onActivityCreated(Bundle savedFragment) {
        super.onActivityCreated(savedFragment);
        WindowManager wm = (WindowManager) getActivity().
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // For example, a 1080 px wide screen gives an itemWidth of 270.
        itemWidth = outMetrics.widthPixels / 4;

        // This runs after onCreateView, so contentLayout and listView are already bound when the
        // request callbacks touch them.
        requestMedicineData();
    }

    /**
     * 适配信息
     */
    private void setupAdapter() {
        // The adapter keeps the same list reference as drugBoxList, and its getCount treats a null
        // list as empty.
        adapter = new BottleAdapter(getActivity(), drugBoxList);
        listView.setAdapter(adapter);
        // The panel is filled right after the adapter is set, so it shows the same bottle that
        // getView highlights through selectedIndex.
        showBottleDetail();
    }

    /**
     * 显示当前选中药瓶的详细信息
     */
    private void showBottleDetail() {
        // With no bottle at selectedIndex the detail area is hidden, as for a null result.
        if (adapter.getCount() <= selectedIndex) {
            // A null or empty drugbox list makes getCount 0, so with selectedIndex at 0 the panel
            // is hidden here.
            contentLayout.setVisibility(View.GONE);
            return;
        }
        DrugboxListModel model = adapter.getModel(selectedIndex);
        completeDateView.setText(model.getYjfywc());
        drugNameView.setText(model.getSdrugcommonname() + "");
        usageView.setText(model.getYyjl() + model.getQydw());
        // 剩余量
        surplusView.setText(model.getSjsyl() + "");
        specView.setText(model.getYpgg() + "");
        useFrequencyView.setText(model.getYypd());
        useCountView.setText(model.getYpyy());

        // 服药状态
        adapter.getTakingState(selectedIndex);
        // The status text comes straight from getFyzt, not from getTakingState. The text colour is
        // set only for "正常", so any other status keeps the colour the view already had.
        stateView.setText(model.getFyzt());
        if ("正常".equals(model.getFyzt()))
            stateView.setTextColor(getResources().getColor(R.color.my_blue));

        ViewGroup.LayoutParams lp = rateView.getLayoutParams();// 剩余量所占的柱形图

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) dottedLineView.getLayoutParams();

        // When getQysl is 0, the fill bar and dotted line are hidden and their sizes are left
        // unchanged.
        if (model.getQysl() != 0) {
            float sjsyl = Float.valueOf(model.getSjsyl());  // 剩余量
            float ndqyzl = Float.valueOf(model.getNdqyzl());// 总量
            float ypsyl = Float.valueOf(model.getYpsyl());
            // The bar height is sjsyl/ndqyzl of the large bottle height, minus 25 px. For example,
            // 30/60 of a 200 px bottle gives 100 - 25 = 75 px. The int cast truncates the result.
            int temp_v = (int) (sjsyl / ndqyzl * getActivity().getResources().getDimensionPixelSize(R.dimen.bottle_large_height) - 25);
            // The dotted line's bottom margin is ypsyl/ndqyzl of the same height. For example,
            // 40/60 × 200 = 133.3, which becomes 133 px, so the line sits above the 75 px bar.
            int temp_v2 = (int) (ypsyl / ndqyzl * getActivity().getResources().getDimensionPixelSize(R.dimen.bottle_large_height));
            lp.height = temp_v;
            lp2.setMargins(0, 0, 0, temp_v2);
            AppLog.log("position", "高度" + (temp_v2));

            rateView.setVisibility(View.VISIBLE);
            dottedLineView.setVisibility(View.VISIBLE);
        } else {
            rateView.setVisibility(View.GONE);
            dottedLineView.setVisibility(View.GONE);
        }
        // The params are written back in both branches so that height and margin changes made
        // above take effect on the next layout.
        rateView.setLayoutParams(lp);
        dottedLineView.setLayoutParams(lp2);
    }

    private class BottleAdapter extends BaseAdapter {
        private Context context;
        private List<DrugboxListModel> items;

        public BottleAdapter(Context context, List<DrugboxListModel> items) {
            this.context = context;
            this.items = items;
        }

        public DrugboxListModel getModel(int position) {
            return items.get(position);
        }

        /**
         * Returns 0 when getYpsyl equals getSjsyl, 1 when getYpsyl is larger, and -1 otherwise.
         * For example, ypsyl 40 and sjsyl 30 give 1, which getView shows as "超服" in red.
         */
        public int getTakingState(int index) {
            DrugboxListModel model = getModel(index);

            // 服药状态
            int state = (model.getYpsyl() == model.getSjsyl())
                    ? 0 : (model.getYpsyl() > model.getSjsyl())
                    ? 1 : (-1);
            return state;
        }

        @Override
        public int getCount() {
            return null == items ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return getModel(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DrugboxListModel model = getModel(position);
            BottleItemHolder holder;
            // Views are looked up only when a row is first inflated. Recycled rows reuse the
            // holder stored as the view's tag, so every field must be rebound below for each
            // position.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.query_medicinal_bottle_update_item, null);
                holder = new BottleItemHolder();
                holder.stateIcon = (ImageView) convertView.findViewById(R.id.img_taking_state_icon);
                holder.bottleLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bottle);
                holder.nameView = (TextView) convertView.findViewById(R.id.tx_name);
                holder.stateView = (TextView) convertView.findViewById(R.id.tx_taking_state);
                holder.rateView = convertView.findViewById(R.id.item_rate);
                holder.dottedLineView = (ImageView) convertView.findViewById(R.id.item_xuxian);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_ll);
                convertView.setTag(holder);
            } else {
                holder = (BottleItemHolder) convertView.getTag();
            }

            // The highlight depends on selectedIndex at bind time, so it moves only when the list
            // is rebound.
            if (position == selectedIndex)
                holder.itemLayout.setBackgroundResource(R.drawable.smalls_bg2); // 选中
            else holder.itemLayout.setBackgroundResource(R.drawable.smalls_bg1);// 未选中
            // 服药状态
            int state = getTakingState(position);
            // Any state other than 0 and -1 falls through to the last branch, which is shown as
            // "超服" in red.
            if (state == 0) {
                holder.stateView.setText("正常");
                holder.stateView.setTextColor(getResources().getColor(R.color.my_blue));
            } else if (state == -1) {
                holder.stateView.setText("漏服");
                holder.stateView.setTextColor(getResources().getColor(R.color.my_purple));
            } else {
                holder.stateView.setTextColor(getResources().getColor(R.color.my_red));
                holder.stateView.setText("超服");
            }
            holder.nameView.setText(model.getSdrugcommonname());

            // A new listener is set on every bind so that a recycled row captures its current
            // position rather than the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedIndex must change before notifyDataSetChanged, so the rebind moves
                    // the highlight and showBottleDetail reads the new bottle.
                    selectedIndex = position;
                    adapter.notifyDataSetChanged();
                    // 调整信息
                    showBottleDetail();
                }
            });

            ViewGroup.LayoutParams lp = holder.rateView.getLayoutParams();
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) holder.dottedLineView.getLayoutParams();

            // Uses the same scaling as the panel, but with the small bottle height and a 15 px
            // offset. For example, 30/60 of 120 px gives 60 - 15 = 45 px.
            if (model.getQysl() != 0) {
                float sjsyl = Float.valueOf(model.getSjsyl());
                float ndqyzl = Float.valueOf(model.getNdqyzl());
                float ypsyl = Float.valueOf(model.getYpsyl());
                lp.height = (int) (sjsyl / ndqyzl * getActivity().getResources().getDimensionPixelSize(R.dimen.bottle_little_height) - 15);
                lp2.setMargins(0, 0, 0, (int) (ypsyl / ndqyzl * getActivity().getResources().getDimensionPixelSize(R.dimen.bottle_little_height)));
                AppLog.log("position", "--小药瓶----" + ((int) (sjsyl / ndqyzl * getActivity().getResources().getDimensionPixelSize(R.dimen.act_register_et_height_40))));
                holder.rateView.setVisibility(View.VISIBLE);
                holder.dottedLineView.setVisibility(View.VISIBLE);
            } else {
                holder.rateView.setVisibility(View.GONE);
                holder.dottedLineView.setVisibility(View.GONE);
            }
            holder.dottedLineView.setLayoutParams(lp2);
            holder.rateView.setLayoutParams(lp);
            return convertView;
        }
    }

    /**
     * The card number comes from the "patient_kh" intent extra for type 1002, and from the
     * "login_kh" preference for type 1001.
     */
    private void requestMedicineData() {
        PatMedManaReqModel remote = new PatMedManaReqModel();
        if (queryType == 1002) {
            remote.setPatientCardNo(patientCardNo);
        } else if (queryType == 1001) {
            remote.setPatientCardNo(SPUtils.getString(getContext(), "login_kh"));
        }

        /** Request callback */
        callbackRef = new SoftReference<>(new ResultCallback<PatMedManaResModel>() {
            @Override
            public void onFailure(String message) {
                // A reply can arrive after the fragment has been detached. At that point
                // getActivity and the views are no longer usable, so the callback stops here.
                if (!isAdded()) {
                    return;
                }
                // The loading dialog opened before the request is closed here as well as on
                // success.
                Toast.makeText(getActivity(),
                        "查询失败：" + message,
                        Toast.LENGTH_SHORT).show();
                LoadingDialogUtils.dismissLoading();
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(PatMedManaResModel obj) {
                if (!isAdded()) {
                    return;
                }
                LoadingDialogUtils.dismissLoading();
                // Only a non-empty patient list proceeds. The drugbox list is then taken from the
                // entry at selectedIndex, which is normally 0 because onDestroyView resets it.
                if (obj != null && obj.getPatientListModel() != null && !obj.getPatientListModel().isEmpty()) {
                    // 关键信息暂时保存起来
                    SharedPrefsUtils.savePatMedManaInfo(getActivity(),
                            obj);
                    // 获取药瓶信息体
                    drugBoxList = ((PatientListModel) obj.getPatientListModel().
                            get(selectedIndex)).getDrugbox();
                    // 保存结果
                    medicineResult = obj;
                    /** Setup items by adapter */
                    setupAdapter();
                } else {
                    // A null result, or one without the patient, hides the detail area the same way a
                    // failure does.
                    contentLayout.setVisibility(View.GONE);
                }
            }
        });

        // 请求信息
        LoadingDialogUtils.showLoading(getActivity(), "正在查询药瓶信息");
        // The callback is handed over with callbackRef.get() right after it is created. Any type
        // other than 1001 or 1002 sends no request.
        request = new ConstansLoader(getActivity());
        if (queryType == 1002) {
            request.requestPatMedMana(patientCardNo,
                    callbackRef.get());
        } else if (queryType == 1001) {
            request.requestPatMedMana(SPUtils.getString(getContext(), "login_kh"),
                    callbackRef.get());
        }
    }

    @Override
    public void onResume() {
        // The title is set on every resume because the shared activity title may have been changed
        // while this fragment was away.
        if (getArguments() != null)
            titleView.setText(getArguments().getString("title"));
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reset means a recreated view highlights and details the first bottle again. The old
        // adapter and list fields are kept until the next successful reply.
        selectedIndex = 0;
    }

    // ------------------------ Holder ----------------------------//
    private class BottleItemHolder {
        /**
         * These hold the views of one list row, and the holder is stored as that row's tag by
         * getView.
         */
        private TextView nameView;
        private TextView stateView;
        private ImageView stateIcon;
        private RelativeLayout bottleLayout;
        private View rateView;// 服药情况矩形
        private RelativeLayout itemLayout; // item的背景
        private ImageView dottedLineView;// 药瓶虚线
    }
}
