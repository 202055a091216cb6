/*
 * Shows a patient's visit history as an expandable list grouped by year, with a spinner that
 * filters it to one year. onCreate reads the patient type and card number from the host activity's
 * intent, and onActivityCreated sends the history request and sets up the year lists. The success
 * callback buckets records by the first four characters of their date, sorts the years and the
 * records oldest first, fills the spinner and hands the groups to showRecords. showRecords builds
 * a RecordAdapter, expands every group and opens a detail fragment when a record is tapped.
 * onResume and onHiddenChanged either set the shared title bar text or post a TypeBean event.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import org.greenrobot.eventbus.EventBus;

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
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

public class PersonalMedicalRecordFragment extends BaseFragment{
    private ExpandableListView      recordListView;
    private RecordAdapter           recordAdapter;
    private NiceSpinner             yearSpinner;
    private LinearLayout            contentLayout;
    private LinearLayout            noContentLayout;
    /**
     * Spinner entries: the all-years label at index 0, then the years of yearGroups in the same
     * order; the spinner receives this same list, so a spinner position indexes it directly.
     */
    private ArrayList<String>       yearLabels;
    /**
     * One bucket per four-character year prefix, filled by the request callback and shown either
     * whole or filtered to a single entry.
     */
    private List<YearGroup>         yearGroups;

    private TextView                titleView;
    private ImageView               backButton;
    private ImageView               settingsButton;

    /**
     * Created on the first record tap and reused for later taps, with new arguments set each time.
     */
    private Fragment                detailFragment;
    /**
     * Read from the intent extra "type", and 0 when that extra is absent; it decides where the
     * requested card number comes from.
     */
    private int                     patientType;
    private String                  patientCardNo;          //病人卡号

    /**
     * Builds the request, shows a loading dialog and fires the asynchronous history call; the
     * dialog is dismissed in both callback branches, so each branch must keep that call.
     */
    private void loadVisitHistory() {
        VisitHistoryReqModel model = new VisitHistoryReqModel();

        // Type 1002 sends the card number passed in the intent, and type 1001 sends the one saved
        // under "login_kh" in SPUtils; any other type leaves the card number unset.
        if (patientType == 1002) {
            model.setPatientCardNo(patientCardNo);
        } else if (patientType == 1001) {
            String login_kh = SPUtils.getString(getContext(), "login_kh");
            model.setPatientCardNo(login_kh);
        }
        // Date(0) is the Unix epoch, so the begin date lies before any record and the whole
        // history is requested.
        model.setBeginDate(DateUtils.format(new Date(0), DateUtils.dateFormat));

        LoadingDialogUtils.showLoading(getActivity(), "正在查询数据");
        patientDataApi.getVisitHistory(model, new ResultCallback<List<VisitHistoryResListModel>>() {
            @Override
            public void onSuccess(List<VisitHistoryResListModel> list) {
                // Success hides the empty-state layout even when the list is empty; contentLayout
                // is not touched here, so it keeps whatever visibility an earlier failure gave it.
                noContentLayout.setVisibility(View.INVISIBLE);

                // Labels are only reset when records arrived; on an empty list the existing labels
                // are kept, and the insert at index 0 below still runs.
                if (list.size() > 0) {
                    yearLabels.clear();
                }
                for (VisitHistoryResListModel model : list) {
                    Boolean flag = false;
                    // Records whose date_time is null, or four characters or shorter, are skipped
                    // and never appear in any group. For "2019-03-05 14:30" the key is
                    // substring(0, 4) = "2019".
                    if (model.getDate_time() != null && model.getDate_time().length() > 4) {
                        //查看group中是否有year
                        for (YearGroup group : yearGroups) {
                            if (group.getYear().equals(model.getDate_time().substring(0, 4))) {
                                group.addRecord(model);
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {    //group中无对应year
                            YearGroup group = new YearGroup(model.getDate_time().substring(0, 4));
                            group.addRecord(model);
                            yearGroups.add(group);
                        }
                    }
                }

                //year排序
                Collections.sort(yearGroups, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareYears((YearGroup)lhs, (YearGroup) rhs);
                    }
                    public int compareYears(YearGroup lhs, YearGroup rhs) {
                        if (Integer.parseInt(lhs.getYear()) > Integer.parseInt(rhs.getYear()))
                            return 1;
                        if (Integer.parseInt(lhs.getYear()) < Integer.parseInt(rhs.getYear()))
                            return -1;
                        return 0;
                    }
                });

                //record排序，获取year列表
                for (YearGroup group : yearGroups) {
                    group.sortRecords();
                    yearLabels.add(group.getYear());
                }
                // The all-years label at index 0 matches the spinner's default first position,
                // which shows everything.
                yearLabels.add(0, "全部");

                yearSpinner.setItems(yearLabels);  //更新年份数据
                // The listener is attached only after the items are set, so selections made before
                // the data arrives have no handler.
                bindSpinnerListener();      //绑定spinner监听

                // The full list is shown first, matching the all-years entry selected at index 0.
                showRecords(yearGroups);
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public void onFailure(String error) {
                // Failure hides the list area, shows the empty-state layout and shows the error
                // text in a toast; the year groups are left as they were.
                LoadingDialogUtils.dismissLoading();
                contentLayout.setVisibility(View.GONE);
                noContentLayout.setVisibility(View.VISIBLE);

                CodeTextUtils.showToast(getActivity(),error,1);
            }
        });
    }

    /**
     * Filters the list by the spinner choice: the all-years label shows every group, and any other
     * label shows a one-element list that holds the group with that year. Example: with labels
     * [all, 2018, 2019], position 2 selects "2019" and shows only that group.
     */
    private void bindSpinnerListener() {
        yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                String yearSelect = yearLabels.get(position);

                // 从yearGroups中找到当前选中年份，显示在listView中
                if ("全部".equals(yearSelect)) {
                    showRecords(yearGroups);
                } else {
                    // The loop has no break, but years are unique in yearGroups because the
                    // callback creates a group only when no match exists, so at most one list is
                    // shown.
                    for (int i = 0; i < yearGroups.size(); i ++) {
                        YearGroup yearGroup = yearGroups.get(i);
                        if (yearGroup.getYear().equals(yearSelect)) {
                            List<YearGroup> list = new ArrayList<>();
                            list.add(yearGroups.get(i));
                            showRecords(list);
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Looks the title bar up in the host activity's layout, not the fragment's, so the host must
     * contain title, title_back and title_settings; the title code checks titleView for null
     * before using it.
     */
    private void bindTitleViews() {
        titleView = (TextView) getActivity().findViewById(R.id.title);
        backButton = (ImageView) getActivity().findViewById(R.id.title_back);
        settingsButton = (ImageView) getActivity().findViewById(R.id.title_settings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.personal_medical_record_fragment, container, false);
        recordListView = (ExpandableListView) view.findViewById(R.id.query_listView);
        yearSpinner = (NiceSpinner) view.findViewById(R.id.spinner_date);
        contentLayout = (LinearLayout) view.findViewById(R.id.content);
        noContentLayout = (LinearLayout) view.findViewById(R.id.no_content);
        bindTitleViews();

        return view;
    }

    /**
     * An empty list leaves the current adapter and rows in place, so an empty selection keeps the
     * previous listing. Groups are expanded only after the adapter is set, because expandGroup
     * works on the adapter's groups.
     */
    public void showRecords(List<YearGroup> yearGroups) {
        if (yearGroups.size() > 0){
            recordAdapter = new RecordAdapter(getActivity(), yearGroups);
            recordListView.setAdapter(recordAdapter);
            for (int i = 0; i < yearGroups.size(); i++) {
                recordListView.expandGroup(i);
            }
        }

        // Returning true consumes group clicks, so the year headers cannot be collapsed.
        recordListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        recordListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (detailFragment == null) {
                    detailFragment = new QueryRecordDetailsFragment();
                }

                // The tapped record is read through recordAdapter, the adapter most recently built
                // by showRecords, and passed as a Parcelable under "data" together with the title
                // and type 0.
                Bundle data = new Bundle();
                data.putString("title", "就诊记录详情");
                data.putInt("type", 0);
                data.putParcelable("data", recordAdapter.getRecord(groupPosition, childPosition));
                detailFragment.setArguments(data);

                // The first time, the detail fragment is added over this one: into fg_med_rec when
                // the host is MedicalRecordsActivity (checked by class name), and into content
                // otherwise. This fragment is hidden and the transaction goes on the back stack,
                // so Back returns to the list.
                if (!detailFragment.isAdded()) {
                    if(getActivity().getClass().getName().equals("raldenor.linkon.com.raldenor.relation.act.MedicalRecordsActivity")) {
                        getFragmentManager().beginTransaction()
                                .add(R.id.fg_med_rec, detailFragment).hide(PersonalMedicalRecordFragment.this)
                                .addToBackStack("relation").commit();
                    } else {
                        getFragmentManager().beginTransaction()
                                .add(R.id.content, detailFragment).hide(PersonalMedicalRecordFragment.this)
                                .addToBackStack(getClass().getSimpleName()).commit();
                    }
                } else {
                    // Once the detail fragment is added, it is only shown again with its new
                    // arguments while this fragment is hidden.
                    getFragmentManager().beginTransaction().hide(PersonalMedicalRecordFragment.this).show(detailFragment).addToBackStack(getClass().getSimpleName()).commit();
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from the activity's intent, not from fragment arguments; without "type" the
        // value stays 0 and no card number is sent.
        Intent thisIntent = getActivity().getIntent();
        if (thisIntent != null) {
            patientType = thisIntent.getIntExtra("type", 0);
            patientCardNo = thisIntent.getStringExtra("patient_kh");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the title comes from the "title" argument if it exists
        // and the title view was found; otherwise a TypeBean(1) event is posted on the default
        // EventBus.
        if(!hidden){
            if (getArguments() != null  && getArguments().getString("title") != null && titleView != null) {
                titleView.setText(getArguments().getString("title"));
            } else {
                EventBus.getDefault().post(new TypeBean(1));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The request is sent before the lists below are created, and its success callback writes
        // to those lists.
        loadVisitHistory();

        yearLabels = new ArrayList<>();
        yearGroups = new ArrayList<>();
        // Until data arrives, the spinner holds only the all-years label.
        yearLabels.add("全部");
        yearSpinner.setItems(yearLabels);

    }

    @Override
    public void onResume() {
        // Unlike onHiddenChanged, a bundle without a "title" still sets the title, to empty text,
        // and posts no event; the event goes out only when there are no arguments at all.
        if (getArguments() != null) {
            if (titleView != null) {
                titleView.setText(getArguments().getString("title"));
            }
        } else {
            EventBus.getDefault().post(new TypeBean(1));
        }
        super.onResume();
    }

    /**
     * Holds one year key and the records whose date_time starts with it; records are added
     * unsorted and ordered later by sortRecords.
     */
    private class YearGroup {
        private String year;
        private List<VisitHistoryResListModel> records;

        public YearGroup(String year) {
            this.year = year;
            this.records = new ArrayList<>();
        }

        public String getYear() {
            return year;
        }

        public void addRecord(VisitHistoryResListModel record) {
            records.add(record);
        }

        public List<VisitHistoryResListModel> getRecords() {
            return records;
        }

        /**
         * Sorts oldest first by parsing "yyyy-MM-dd HH:mm". A left value that fails to parse sorts
         * before the other, and a failing right value sorts after. Example: "2019-03-05 14:30"
         * comes before "2019-11-02 09:00", while "2019-03-05" without a time fails to parse.
         */
        public void sortRecords() {
            Collections.sort(records, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareDates((VisitHistoryResListModel) lhs, (VisitHistoryResListModel) rhs);
                }

                public int compareDates(VisitHistoryResListModel lhs, VisitHistoryResListModel rhs) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date lDate = null, rDate = null;
                    try {
                        lDate = simpleDateFormat.parse(lhs.getDate_time());
                    } catch (ParseException e) {
                        return -1;
                    }
                    try {
                        rDate = simpleDateFormat.parse(rhs.getDate_time());
                    } catch (ParseException e) {
                        return 1;
                    }

                    return lDate.getTime() > rDate.getTime() ? 1 : (lDate.getTime() < rDate.getTime() ? -1 : 0);
                }
            });
        }
    }

    /**
     * Maps year groups to the expandable list: one group row per year and one child row per
     * record. The groups field is the list passed in, so the all-years view and each one-year
     * filter get their own adapter.
     */
    private class RecordAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<YearGroup> groups;
        private int selectedGroupIndex = 0;

        public RecordAdapter(Context context, List<YearGroup> groups) {
            this.context = context;
            this.groups = groups;
        }

        public VisitHistoryResListModel getRecord(int groupPosition, int childPosition) {
            if (selectedGroupIndex != 0)
                groups.get(selectedGroupIndex - 1).getRecords().get(childPosition);

            return groups.get(groupPosition).getRecords().get(childPosition);
        }

        public YearGroup getYearGroup(int groupPosition) {
            if (selectedGroupIndex != 0)
                groups.get(selectedGroupIndex - 1);

            return groups.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getRecord(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids carry no identity here because hasStableIds returns false.
            return 0;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            VisitHistoryResListModel record = getRecord(groupPosition, childPosition);
            ChildViewHolder childViewHolder;
            // Rows reuse convertView, with a ChildViewHolder kept in its tag so recycled rows skip
            // findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.query_medical_record_fragment_child_item, null);
                childViewHolder = new ChildViewHolder();

                childViewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
                childViewHolder.departmentView = (TextView) convertView.findViewById(R.id.item_department);
                childViewHolder.hospitalView = (TextView) convertView.findViewById(R.id.item_hos);
                childViewHolder.sicknessView = (TextView) convertView.findViewById(R.id.item_sickness);
                childViewHolder.dateView = (TextView) convertView.findViewById(R.id.item_date);

                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }

            childViewHolder.departmentView.setText(record.getDepart_name());
            childViewHolder.hospitalView.setText(record.getMer_name());
            childViewHolder.sicknessView.setText(record.getDiagnostic_name());
            // The date is parsed as "yyyy-MM-dd HH:mm" and shown as month/day, so "2019-03-05
            // 14:30" shows as "03/05"; an unparsable value is shown as received.
            SimpleDateFormat srcSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date srcDate = new Date();

            try {
                srcDate = srcSimpleDateFormat.parse(record.getDate_time());
                childViewHolder.dateView.setText(DateUtils.format(srcDate, new SimpleDateFormat("MM/dd")));
            } catch (ParseException e) {
                childViewHolder.dateView.setText(record.getDate_time());
                e.printStackTrace();
            }

            // The split divider is hidden under the last record of each year, so groups do not end
            // with a separator line.
            if (childPosition == getYearGroup(groupPosition).getRecords().size() - 1) {
                convertView.findViewById(R.id.split).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.split).setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (selectedGroupIndex != 0)
                groups.get(selectedGroupIndex - 1).getRecords().size();

            return groups.get(groupPosition).getRecords().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getYearGroup(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return selectedGroupIndex != 0 ? 1 : groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Group rows show only the year text and reuse convertView the same way child rows do.
            YearGroup group = getYearGroup(groupPosition);
            GroupViewHolder groupViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.query_medical_record_fragment_group_item, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.dateView = (TextView) convertView.findViewById(R.id.item_date);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }

            groupViewHolder.dateView.setText(group.getYear());
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Must stay true: ExpandableListView reports onChildClick only for selectable children,
         * and the detail navigation depends on that callback.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Caches the child row's views after the first inflate, so recycled rows skip the lookups.
     */
    private class ChildViewHolder {
        private ImageView   iconView;
        private TextView    departmentView;
        private TextView    hospitalView;
        private TextView    sicknessView;
        private TextView    dateView;
    }

    /**
     * Caches the group row's year text view.
     */
    private class GroupViewHolder {
        private TextView    dateView;
    }
}
