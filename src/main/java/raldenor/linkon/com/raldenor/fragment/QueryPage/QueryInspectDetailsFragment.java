/*
 * Loads one assay report and shows its header fields and result rows. Report keys, visit time,
 * organisation name and title come from the fragment arguments in onActivityCreated. Patient
 * identity comes from the host intent read in onCreate. onActivityCreated also builds the
 * AssayAdapter and shadows, then calls loadAssayDetail, whose success callback fills the views
 * found in onCreateView. The result rows sit in a ListView inside a scroll view, so
 * setListViewHeight fixes the list height to the sum of its rows each time data changes. The
 * screen title is set on a TextView in the host Activity when one is found and a title argument
 * exists; otherwise a TypeBean is posted on EventBus.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.AssayDetailEntity;
import raldenor.linkon.com.raldenor.View.MyScrollView;
import raldenor.linkon.com.raldenor.api2.PatientDataApi;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class QueryInspectDetailsFragment extends BaseFragment {
    private ListView listView;
    private MyScrollView scrollView;
    private AssayAdapter assayAdapter;
    private RelativeLayout reportLayout;
    private RelativeLayout checkNameLayout;
    private RelativeLayout checkOptionLayout;
    private RelativeLayout sendTimeLayout;
    private TextView nameText;
    private TextView doctorText;
    private TextView sexText;
    private TextView ageText;
    private TextView testNameText;
    private TextView orderNameText;
    private TextView specimenTypeText;
    private TextView sampleNumberText;
    private TextView diagnosisText;
    private TextView departmentText;
    private TextView sendTimeText;
    private TextView titleText;
    /**
     * Filled in onCreate from the host intent; loadAssayDetail uses them to pick the card number.
     */
    private int type;
    private String patientKh;

    /**
     * Created in onActivityCreated and used only for getAssayDetail.
     */
    private PatientDataApi reportRequest;

    /**
     * Measures every row with unspecified size and sums the heights, then adds one divider between
     * each pair. Example: 3 rows of 40px with a 1px divider give 120 + 1 × 2 = 122px. A null
     * adapter leaves the layout params unchanged.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }


    //初始化列表，读取参数并加载数据
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the scroll view at its top.
        scrollView.scrollTo(0, 0);
        assayAdapter = new AssayAdapter(getActivity());
        listView.setAdapter(assayAdapter);
        // This first call runs on the still-empty adapter; the success callback calls it again
        // once rows exist.
        setListViewHeight(listView);
        // LKUtils.setShadow is only called with 8 on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LKUtils.setShadow(reportLayout, 8);
            LKUtils.setShadow(checkNameLayout, 8);
            LKUtils.setShadow(checkOptionLayout, 8);
            LKUtils.setShadow(sendTimeLayout, 8);
        }
        // Reads the keys yljgdm, jzlsh, jybgdh, jzsj, yljgmc and title, which
        // QueryInspectFragment.onItemClick puts; getArguments() must be non-null here.
        orgCode = getArguments().getString("yljgdm");
        visitSerial = getArguments().getString("jzlsh");
        reportNo = getArguments().getString("jybgdh");
        sendTime = getArguments().getString("jzsj");
        orgName = getArguments().getString("yljgmc");
        title = getArguments().getString("title");
        // Keeps the text before the first space, so a date-time value shows only its first part; a
        // value with no space is kept whole.
        if (!TextUtils.isEmpty(sendTime)) {
            sendTime = sendTime.split(" ")[0];
        }
        reportRequest = new PatientDataApi(getContext());

        // Started last, once reportRequest, the adapter and all the views exist, since the
        // callback writes to them.
        loadAssayDetail();


    }

    /**
     * Same card number rule as the list fragments: 1001 uses the stored "login_kh" value, 1002
     * uses the intent's patient_kh, and anything else sends "".
     */
    private void loadAssayDetail() {
        LoadingDialogUtils.showLoading(getActivity());
        String patientKh = "";
        if (type == 1001) {
            patientKh = SPUtils.getString(getContext(), "login_kh");
        }else if (type == 1002){
            patientKh = this.patientKh;
        }
        reportRequest.getAssayDetail(
                patientKh,
                orgCode,
                visitSerial,
                reportNo,
                new ResultCallback<AssayDetailEntity>() {
                    @Override
                    public void onFailure(String msg) {
                        LoadingDialogUtils.dismissLoading();
                        // The server message is shown as a short toast; the views keep their
                        // layout defaults.
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(AssayDetailEntity data) {
                        LoadingDialogUtils.dismissLoading();
                        nameText.setText(data.xm);
                        // Example: orgName "A" shows "A报告单"; an empty orgName shows "报告单" alone.
                        if (!TextUtils.isEmpty(orgName)) {
                            orderNameText.setText(orgName + "报告单");
                        } else {
                            orderNameText.setText("报告单");
                        }

                        doctorText.setText(data.sjysxm);
                        if (!TextUtils.isEmpty(data.jymc)) {
                            testNameText.setText(data.jymc);
                        } else {
                            testNameText.setText("");
                        }
                        //性别
                        if (!TextUtils.isEmpty(data.xb)) {
                            switch (data.xb) {
                                case "0":
                                default:
                                    sexText.setText("未知");
                                    break;
                                case "1":
                                    sexText.setText("男");
                                    break;
                                case "2":
                                    sexText.setText("女");
                                    break;
                                case "3":
                                    sexText.setText("女变男");
                                    break;
                                case "4":
                                    sexText.setText("男变女");
                                    break;
                                case "5":
                                    sexText.setText("未说明的性别");
                                    break;
                            }
                        }

                        specimenTypeText.setText(data.bbzl);
                        ageText.setText(data.nl);
                        sampleNumberText.setText(data.bbbh);
                        sendTimeText.setText(sendTime);
                        diagnosisText.setText(data.zdmc);
                        departmentText.setText(data.ksmc);
                        // The list's height is fixed by setListViewHeight, so it is measured again
                        // after the rows change.
                        assayAdapter.setAssays(data.jyxqlb);
                        setListViewHeight(listView);

                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.query_inspect_details_frgment, container, false);
        // titleText is looked up through getActivity() rather than the inflated view, so it is null when no
        // R.id.title view is found there. The title code below checks for that.
        titleText = (TextView) getActivity().findViewById(R.id.title);

        listView = (ListView) view.findViewById(R.id.query_listView);
        nameText = (TextView) view.findViewById(R.id.item_name);
        doctorText = (TextView) view.findViewById(R.id.item_doc);
        sexText = (TextView) view.findViewById(R.id.item_sex);
        testNameText = (TextView) view.findViewById(R.id.item_test_name);
        sendTimeText = (TextView) view.findViewById(R.id.item_send_time);
        specimenTypeText = (TextView) view.findViewById(R.id.item_type_specimen);
        ageText = (TextView) view.findViewById(R.id.item_age);
        sampleNumberText = (TextView) view.findViewById(R.id.item_sample_number);
        diagnosisText = (TextView) view.findViewById(R.id.item_diagnosis);
        departmentText = (TextView) view.findViewById(R.id.item_department);
        orderNameText = (TextView) view.findViewById(R.id.test_order_name);

        scrollView = (MyScrollView) view.findViewById(R.id.scrollView);
        reportLayout = (RelativeLayout) view.findViewById(R.id.rl_report);
        checkNameLayout = (RelativeLayout) view.findViewById(R.id.rl_check_name);
        checkOptionLayout = (RelativeLayout) view.findViewById(R.id.rl_check_option);
        sendTimeLayout = (RelativeLayout) view.findViewById(R.id.rl_item_send_time);
        return view;
    }


    //从Intent中取type参数
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            patientKh = intent.getStringExtra("patient_kh");
        }
    }


    //接受改变Fragment的title
    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        if (!isVisibleToUser) {
            // When the title goes through EventBus, "" + title turns a null title into the text
            // "null".
            if (titleText != null && getArguments() != null && getArguments().getString("title") != null) {
                titleText.setText(getArguments().getString("title"));
            } else {
                //从Fragment向activity通信，EventBus
                EventBus.getDefault().post(new TypeBean("" + title));
            }
        }
    }

    //刷新标题
    @Override
    public void onResume() {
        // Same title rule as onHiddenChanged(boolean), applied before super.onResume().
        if (titleText != null && getArguments() != null && getArguments().getString("title") != null) {
            titleText.setText(getArguments().getString("title"));
        } else {
            EventBus.getDefault().post(new TypeBean("" + title));
        }
        super.onResume();
    }

    /**
     * Row adapter for the ListView; it keeps its own list, which setAssays replaces.
     */
    private class AssayAdapter extends BaseAdapter {
        private Context context;
        private List<AssayDetailEntity.AssayEntity> assays = new ArrayList<>();

        public AssayAdapter(Context context) {
            this.context = context;
        }

        /**
         * Clears and copies the given rows into this adapter's own list, then notifies the
         * ListView to redraw.
         */
        public void setAssays(List<AssayDetailEntity.AssayEntity> assays) {
            this.assays.clear();
            this.assays.addAll(assays);
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return assays.size();
        }

        @Override
        public Object getItem(int position) {
            return assays.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one; setListViewHeight always passes null, so each
            // measurement inflates a new row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.query_inspect_fragment_item, null);
            }

            TextView jyxmmc = (TextView) convertView.findViewById(R.id.jyxmmc);
            TextView jyjg = (TextView) convertView.findViewById(R.id.jyjg);
            TextView ckfw = (TextView) convertView.findViewById(R.id.ckfw);
            TextView dw = (TextView) convertView.findViewById(R.id.dw);

            // Rows are numbered from 1, e.g. position 0 with name "X" shows "1.X".
            jyxmmc.setText((position + 1) + "." + assays.get(position).jyxmmc);
            // Concatenating with "" shows a null value as "null".
            jyjg.setText(assays.get(position).jyjg + "");
            ckfw.setText(assays.get(position).ckfw + "");
            dw.setText(assays.get(position).dw + "");

            return convertView;
        }
    }


    /**
     * Set in onActivityCreated(). They stay "" until then, so a title sent earlier carries "".
     */
    String orgCode = "";
    String visitSerial = "";
    String reportNo = "";
    String sendTime = "";
    String orgName = "";
    String title = "";
}
