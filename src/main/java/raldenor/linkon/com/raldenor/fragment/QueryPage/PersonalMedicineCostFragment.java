/*
 * Loads the visit history for one patient card, puts each record into a year bucket keyed by the
 * first four characters of its date, and shows the years as expanded sections of an expandable
 * list with a year filter spinner above it. onCreate reads the request type and card number from
 * the host activity's intent, onCreateView binds the views, and onActivityCreated starts the
 * request. The success callback fills the shared groups and dates lists, sorts them, and then
 * wires the spinner and the adapter. Spinner position 0 shows every bucket and each later position
 * names one year. Tapping a record that has a cost opens a details screen for that record.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.VisitHistoryReqModel;
import raldenor.linkon.com.raldenor.Model.VisitHistoryResListModel;
import raldenor.linkon.com.raldenor.View.NiceSpinner;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.api2.VisitDataLoader;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.activity.CostDetailsActivity;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class PersonalMedicineCostFragment extends BaseFragment {

    /**
     * Year buckets built in the success callback. A record joins any bucket whose year text
     * matches before a new bucket is made, so each year appears in only one bucket.
     */
    private List<YearGroup> groups;
    private NiceSpinner spinner;
    private ExpandableListView listView;
    private CostExpandableAdapter adapter;
    /**
     * Spinner labels. After a load, index 0 is the all-years entry and index i+1 is
     * groups.get(i).getYear(), which lets the spinner listener look labels up by position.
     */
    private ArrayList<String> dates;
    private VisitDataLoader historyApi;
    /**
     * Read from the intent extra. With 1002 the request uses patient_kh, with 1001 it uses the
     * card number stored under login_kh, and with any other value no card number is set.
     */
    private int type;
    private String patient_kh;
    private LinearLayout contentView;
    private LinearLayout coverView;
    private ImageView backV;
    private ImageView moreV;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.personal_medical_record_fragment, container, false);
        listView = rootView.findViewById(R.id.query_listView);
        spinner = rootView.findViewById(R.id.spinner_date);
        contentView = rootView.findViewById(R.id.content);
        coverView = rootView.findViewById(R.id.no_content);
        // The title buttons are looked up on the activity rather than on this fragment's root, so
        // they are found only if the activity layout has those ids; otherwise the fields stay
        // null.
        bindTitleViews();
        return rootView;
    }

    /**
     * Builds a new adapter on every call, so the list shows exactly the groups passed in, all
     * expanded. The spinner calls this with either the full list or a one-element list.
     */
    public void showGroups(final List<YearGroup> groups) {
        adapter = new CostExpandableAdapter(getActivity(), groups);
        listView.setAdapter(adapter);
        // Every section is expanded up front. Because the group click handler below consumes taps,
        // the sections stay open.
        for (int i=0;i<groups.size();i++)
        {
            listView.expandGroup(i);
        }

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, so the default collapse toggle never runs.
                return true;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // String concatenation turns a null cost into the literal text null, which is why
                // the check below compares against that text. Any cost that is present, zero
                // included, opens the details.
                String total = groups.get(groupPosition).getRecords().get(childPosition).getTotal_cost()+"";
                if (!"null".equals(total)&&total!=null&& !TextUtils.isEmpty(total)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "费用明细");
                    bundle.putInt("type",0);
                    // The record goes in as a Parcelable under data, alongside type 0 and the
                    // title, for CostDetailsActivity to read.
                    bundle.putParcelable("data", adapter.getChildItem(groupPosition,childPosition));

                    intent.setClass(getActivity(), CostDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    showToast("暂无费用明细");
                }
                // Returning false leaves the click unconsumed after the details screen or the
                // toast has been started.
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        historyApi = new VisitDataLoader(getActivity().getApplicationContext());
        // Inputs come from the hosting activity's intent, not from fragment arguments. Without
        // extras, type stays 0 and no card number is set.
        Intent intent = getActivity().getIntent();
        if(intent!= null){
            type = intent.getIntExtra("type",0);
            patient_kh = intent.getStringExtra("patient_kh");
        }
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);

        if (!isVisibleToUser && getChildFragmentManager().getBackStackEntryCount() <= 1) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadVisitHistory();
        dates = new ArrayList<String>();
        groups = new ArrayList<YearGroup>();
        dates.add("全部");

        spinner.setItems(dates);

    }

    private void loadVisitHistory() {
        VisitHistoryReqModel requestModel = new VisitHistoryReqModel();
        if (type == 1002) {
            requestModel.setPatientCardNo(patient_kh);
        }else if (type == 1001) {
            requestModel.setPatientCardNo(SPUtils.getString(getContext(), "login_kh"));
        }
        // Formatting Date(0), the start of the epoch, as the begin date asks for records from the
        // earliest possible day.
        String beginDate = DateUtils.format(new Date(0), DateUtils.dateFormat);
        requestModel.setBeginDate(beginDate);
        // The loading dialog is dismissed in the failure branch and at the end of the success
        // branch.
        LoadingDialogUtils.showLoading(getActivity(),"正在查询数据");
        patientDataApi.getVisitHistory(requestModel, new ResultCallback<List<VisitHistoryResListModel>>() {
            @Override
            public void onFailure(String errorMessage) {
                LoadingDialogUtils.dismissLoading();
                CodeTextUtils.showToast(getActivity(),errorMessage,Toast.LENGTH_LONG);
                // On failure the content area is removed and the empty-state cover is shown in its
                // place.
                contentView.setVisibility(View.GONE);
                coverView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(List<VisitHistoryResListModel> result) {
                coverView.setVisibility(View.INVISIBLE);
                // dates still holds the placeholder entry from onActivityCreated. It is cleared
                // only when records came back, and the all-years entry is put back at index 0
                // after the years are added.
                if(result.size()>0){
                    dates.clear();
                }
                // Group the records by the year prefix of their date
                for (VisitHistoryResListModel visitHistoryBean : result) {
                    Boolean isExist = false;
                    // Records with a null date, or a date of four characters or fewer, are skipped
                    // and never appear in any bucket.
                    if (visitHistoryBean.getDate_time()!=null && visitHistoryBean.getDate_time().length()>4){
                        for (YearGroup dateGroup : groups) {
                            // Years are compared as text, so a record whose date starts with the
                            // same four characters joins the existing bucket.
                            if (dateGroup.getYear().equals(visitHistoryBean.getDate_time().substring(0,4))) {
                                dateGroup.addRecord(visitHistoryBean);
                                isExist = true;
                            }
                        }

                        if (!isExist) {
                            YearGroup newGroup = new YearGroup(visitHistoryBean.getDate_time().substring(0,4));
                            newGroup.addRecord(visitHistoryBean);
                            groups.add(newGroup);
                        }
                    }
                }

                // Buckets are ordered by numeric year, ascending, so the oldest year comes first.
                // A year prefix that is not all digits makes parseInt throw NumberFormatException
                // here.
                Collections.sort(groups, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        YearGroup yg1=(YearGroup) o1;
                        YearGroup yg2=(YearGroup) o2;
                        return Integer.parseInt(yg1.getYear()) > Integer.parseInt(yg2.getYear()) ? 1 :
                                (Integer.parseInt(yg1.getYear()) < Integer.parseInt(yg2.getYear()) ? -1 : 0);
                    }
                });

                // Each bucket's records are sorted and its year is appended in the same order as
                // groups. This keeps dates index i+1 aligned with groups index i once index 0 is
                // inserted.
                for (YearGroup dateGroup : groups) {
                    dateGroup.sortRecordsByDate();
                    dates.add(dateGroup.getYear());

                }
                dates.add(0,"全部");
                spinner.setItems(dates);

                // The selection listener is attached only after dates holds the years, since it
                // reads labels from that list by position.
                setupYearSpinner();
                showGroups(groups);
                LoadingDialogUtils.dismissLoading();


            }
        });
    }

    private void setupYearSpinner() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The all-years label shows every bucket. Any other label is matched to its bucket
                // by year text and shown alone; for example, picking position 1 shows only
                // groups.get(0).
                String year = dates.get(position);
                if ("全部".equals(year)) {
                    showGroups(groups);
                } else {
                    for(int i=0; i<groups.size();i++) {
                        if (groups.get(i).getYear().equals(year)) {
                            List<YearGroup> list = new ArrayList();
                            list.add(groups.get(i));
                            showGroups(list);
                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    private void bindTitleViews(){
        backV = getActivity().findViewById(R.id.title_back);
        moreV = getActivity().findViewById(R.id.title_settings);
    }

    /**
     * One year's bucket of visit records. The year is the first four characters of the records'
     * date text.
     */
    private class YearGroup {
        private String year;
        private List<VisitHistoryResListModel> records;

        public YearGroup(String year) {
            this.year = year;
            records = new ArrayList<VisitHistoryResListModel>();
        }

        public String getYear() {
            return this.year;
        }

        public void addRecord(VisitHistoryResListModel record) {
            records.add(record);
        }

        public List<VisitHistoryResListModel> getRecords() {
            return records;
        }

        /**
         * Sorts the records ascending by their yyyy-MM-dd HH:mm date, oldest first, building a new
         * formatter for each comparison. A record whose date fails to parse is ordered before the
         * record it is compared with; if both fail, the first one goes first.
         */
        public void sortRecordsByDate() {
            Collections.sort(records, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    VisitHistoryResListModel vhb1=(VisitHistoryResListModel) o1;
                    VisitHistoryResListModel vhb2=(VisitHistoryResListModel) o2;

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date dt1 = null;
                    Date dt2 = null;
                    try {
                        dt1 = formatter.parse(vhb1.getDate_time());
                    } catch (ParseException e) {
                        return -1;
                    }

                    try {
                        dt2 = formatter.parse(vhb2.getDate_time());
                    } catch (ParseException e) {
                        return 1;
                    }

                    if (dt1.getTime() > dt2.getTime()) {
                        return 1;
                    } else if (dt1.getTime() < dt2.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
        }
    }

    /**
     * Holds the child row's views on the row through setTag, so recycled rows skip the
     * findViewById lookups.
     */
    private class ChildViewHolder {
        private TextView departmentView;
        private TextView hospitalView;
        private TextView sicknessView;
        private TextView dateView;
        private ImageView iconView;
    }

    private class GroupViewHolder {
        private TextView dateView;
    }

    /**
     * Adapter over the list passed to showGroups. Group i is that list's bucket i, and its
     * children are that bucket's records in sorted order.
     */
    private class CostExpandableAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<YearGroup> groups;
        private int selectedIndex = 0;

        public CostExpandableAdapter(Context context, List<YearGroup> groups) {
            this.context = context;
            this.groups = groups;
        }

        /**
         * Returns the record at childPosition within the bucket at groupPosition. getChild,
         * getChildView and the click handler all read records through this method.
         */
        public VisitHistoryResListModel getChildItem(int groupPosition,int childPosition) {
            VisitHistoryResListModel result;
            if (selectedIndex == 0) {
                result = groups.get(groupPosition).getRecords().get(childPosition);
            } else {
                result = groups.get(selectedIndex - 1).getRecords().get(childPosition);
            }
            result = groups.get(groupPosition).getRecords().get(childPosition);
            return result;
        }

        public YearGroup getGroupItem(int groupPosition) {
            YearGroup result;
            if (selectedIndex == 0) {
                result = groups.get(groupPosition);
            } else {
                result = groups.get(selectedIndex - 1);
            }

            result = groups.get(groupPosition);

            return result;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition,childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;

            final VisitHistoryResListModel record = getChildItem(groupPosition, childPosition);

            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.query_medical_record_fragment_child_item, null);
                holder = new ChildViewHolder();

                holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
                holder.departmentView = (TextView) convertView.findViewById(R.id.item_department);
                holder.hospitalView = (TextView) convertView.findViewById(R.id.item_hos);
                holder.sicknessView = (TextView) convertView.findViewById(R.id.item_sickness);
                holder.dateView = (TextView) convertView.findViewById(R.id.item_date);

                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            holder.departmentView.setText(record.getDepart_name());
            holder.hospitalView.setText(record.getMer_name());
            // Costs are shown with exactly two decimals and at least one integer digit; for
            // example, 12.5 shows as 12.50 followed by the currency unit. A null or empty cost
            // shows the placeholder text instead.
            DecimalFormat df = new DecimalFormat("######0.00");
            String total = record.getTotal_cost()+"";
            if(total.equals("null")||total.equals("")){
                holder.sicknessView.setText("无");
            }else{
                // Cost text that is not a number makes parseDouble throw NumberFormatException.
                double total_f = Double.parseDouble(total);
                holder.sicknessView.setText((df.format(total_f)) + "元");
            }

            // A date in yyyy-MM-dd HH:mm form is shown as MM/dd. If parsing fails, the raw date
            // text is shown as it is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date currentDate = new Date();
            try {
                Date date = dateFormat.parse(record.getDate_time());
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM/dd");
                holder.dateView.setText(DateUtils.format(date, dateFormat2));
            } catch (ParseException e) {
                holder.dateView.setText(record.getDate_time());
                e.printStackTrace();
            }
            // Hide the divider below the last record of a group
            if (childPosition == getGroupItem(groupPosition).getRecords().size() - 1) {
                // Both branches set visibility because rows are recycled; without this, a reused
                // row could keep the hidden divider of an earlier last row.
                convertView.findViewById(R.id.split).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.split).setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (selectedIndex != 0) {
                groups.get(selectedIndex - 1).getRecords().size();
            }
            return groups.get(groupPosition).getRecords().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }

        /**
         * While selectedIndex holds its initial 0 this returns groups.size(); the other branch
         * reports a single group.
         */
        @Override
        public int getGroupCount() {
            int result = 0;
            if (selectedIndex == 0) {
                result = groups.size();
            } else {
                result = 1;
            }
            return result;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder;

            YearGroup dateGroup = getGroupItem(groupPosition);

            // Header rows show only the year text and are recycled with the same tag pattern as
            // the child rows.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.query_medical_record_fragment_group_item, null);
                holder = new GroupViewHolder();

                holder.dateView = (TextView) convertView.findViewById(R.id.item_date);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            holder.dateView.setText(dateGroup.getYear());

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }

}
