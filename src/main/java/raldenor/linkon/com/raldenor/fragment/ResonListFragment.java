/*
 * Shows a single-choice list of reasons and acts on the one the user confirms. onActivityCreated()
 * reads the arguments, and "type" picks both the constant set that loadReasons() fetches through
 * ConstansLoader and what submitReason() does with the choice. The list starts empty, and each
 * successful load swaps in a new list and rebuilds the adapter through setupReasonList(). The item
 * click handler, the adapter's row binding and submitReason() all share selectedIndex. Results
 * travel under request code 100: this fragment either hands the reason straight to
 * getTargetFragment() or opens a detail fragment targeted at itself and relays its result from
 * onActivityResult().
 */
package raldenor.linkon.com.raldenor.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.Model.ConstansModel;
import raldenor.linkon.com.raldenor.Model.RecordListModel;
import raldenor.linkon.com.raldenor.Model.ReferralListModel;
import raldenor.linkon.com.raldenor.api2.ConstansLoader;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.fragment.MainPage.OnekeyEditMedicinialFragment;
import raldenor.linkon.com.raldenor.fragment.MinePage.Mine_Transfer_Detail_Fragment;
import raldenor.linkon.com.raldenor.fragment.MinePage.Mine_Visit_Detail_Fragment;
import raldenor.linkon.com.raldenor.relation.act.ReferralRecordActivity;
import raldenor.linkon.com.raldenor.relation.act.VisitRecordActivity;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user pick one reason from a list chosen by the "type" argument. The choice then either
 * opens a follow-up detail fragment or goes straight back to getTargetFragment() under request code 100.
 */
public class ResonListFragment extends BaseFragment {

    private TextView titleView;
    private ListView reasonListView;
    private ReasonAdapter reasonAdapter;
    private Button okButton;
    /**
     * Current reason list. Each successful load replaces the whole object, and ReasonAdapter keeps
     * the reference it was built with, so the adapter has to be rebuilt rather than just notified.
     */
    private List<ConstansModel> reasons;
    /**
     * Copy of the "type" argument. It is -1 only until onActivityCreated() reads it, and after
     * that a missing argument reads as 0.
     */
    private int requestType = -1;
    private TextView reasonTitleView;
    /**
     * Transfer record from the "zz" argument, passed unchanged to the type 3 detail fragment. It
     * is null when the argument is absent.
     */
    private RecordListModel transferRecord;
    /**
     * Referral record from the "fz" argument, passed unchanged to the type 4 detail fragment.
     */
    private ReferralListModel referralRecord;
    /**
     * Each detail fragment is created on the first submit of its type and reused after that, so a
     * second submit shows the existing instance instead of adding another one.
     */
    private Fragment transferFragment;
    private Fragment visitFragment;
    private Fragment modifyFragment;
    /**
     * These three ids come from "fzid", "zzid" and "hyCode" and default to "0". Only the type 3
     * and type 4 submits pass them on.
     */
    private String referralId;
    private String transferId;
    private String hospitalCode;
    /**
     * A new loader is created for every request, so this field holds the loader of the most recent
     * load.
     */
    private ConstansLoader constansLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reson_fragment, container, false);
        // Looked up through getActivity() rather than the inflated view, so it may be null. onHiddenChanged(boolean) and
        // onResume() check for that before setting the title.
        titleView = (TextView)getActivity().findViewById(R.id.title);
        okButton = (Button)view.findViewById(R.id.ok);
        reasonListView = (ListView)view.findViewById(R.id.onekey_listView);
        reasonTitleView = (TextView)view.findViewById(R.id.choose_title);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the follow-up fragments come back under 100 and are forwarded to getTargetFragment() with
        // RESULT_OK and the same data. data must be non-null here, because getIntExtra is called
        // on it unconditionally.
        if (requestCode == 100){
            // Falls back to 1 when the returned data has no "type" extra.
            int type = data.getIntExtra("type", 1);
            if (getTargetFragment() != null){
                Intent intent = new Intent();
                intent.putExtra("type", type);
                // popBackStack() only enqueues the pop, so the target receives the forwarded
                // result before this fragment is actually removed.
                getFragmentManager().popBackStack();
                getTargetFragment().onActivityResult(100, Activity.RESULT_OK, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Position of the ticked row, or -1 for none. ReasonAdapter.getView() reads it to tick a
     * checkbox, and submitReason() reads it to pick the reason.
     */
    private int selectedIndex = -1;
    /**
     * Wraps whatever list reasons currently points to in a fresh adapter. It runs once from
     * onActivityCreated() and again from each onSuccess callback, after that callback has replaced
     * the list object.
     */
    private void setupReasonList(){
        reasonAdapter = new ReasonAdapter(getActivity(), reasons);
        reasonListView.setAdapter(reasonAdapter);
    }

    private void loadReasons(){
        // Starts as an empty list so the adapter built right after this call in onActivityCreated() has something
        // to count while a load is still running.
        reasons = new ArrayList<>();
        // Type 1 picks its constant set by comparing the "count" argument with 4. For example,
        // count 6 loads the add reasons and count 2 loads the decrease reasons.
        if (requestType == 1){
            String type = "";
            if (getArguments().getInt("count", -1) == -1){
                // A missing "count" reads as -1 and pops this fragment off the back stack.
                getFragmentManager().popBackStack();
            }else if (getArguments().getInt("count", -1) > 4){
                type = "continuationChangeNumberReason_add";
            }else if (getArguments().getInt("count", -1) < 4){
                type = "continuationChangeNumberReason_decrease";
            }
            // Every loading branch shows the dialog here and dismisses it in both callbacks. On
            // failure nothing else happens, so the list keeps showing the empty list.
            LoadingDialogUtils.showLoading(getActivity());
            constansLoader = new ConstansLoader(getActivity());
            // The request is asynchronous. loadReasons() returns before onSuccess runs, so
            // onActivityCreated() first shows an adapter over the empty list.
            constansLoader.loadConstants(type, new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    // Replaces the list with the loaded one and rebuilds the adapter, so the rows
                    // appear only now.
                    reasons = object;
                    setupReasonList();
                }
            });
        }else if (requestType == 2){
            // Types 2 and 5 load the same constant set. They differ in the prompt set on
            // reasonTitleView and in nothing else up to submitReason(). Type 1 sets no prompt and
            // keeps the layout's text.
            reasonTitleView.setText("请选择无法取药原因");
            LoadingDialogUtils.showLoading(getActivity());
            constansLoader = new ConstansLoader(getActivity());
            constansLoader.loadConstants("continuationNotGet", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    setupReasonList();
                }
            });
        }else if (requestType == 3){
            reasonTitleView.setText("请选择变更原因");
            LoadingDialogUtils.showLoading(getActivity());
            constansLoader = new ConstansLoader(getActivity());
            constansLoader.loadConstants("transferTreatmentChangeReason_cancl", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    setupReasonList();
                }
            });
        }else if (requestType == 4){
            reasonTitleView.setText("请选择变更原因");
            LoadingDialogUtils.showLoading(getActivity());
            constansLoader = new ConstansLoader(getActivity());
            constansLoader.loadConstants("furtherConsultationChangeReason_change", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    setupReasonList();
                }
            });
        }else if (requestType == 5){
            reasonTitleView.setText("请选择变更原因");
            LoadingDialogUtils.showLoading(getActivity());
            constansLoader = new ConstansLoader(getActivity());
            constansLoader.loadConstants("continuationNotGet", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    setupReasonList();
                }
            });

        }else if (requestType == 10){
            reasonTitleView.setText("请选择取消");
            LoadingDialogUtils.showLoading(getActivity());
            constansLoader = new ConstansLoader(getActivity());
            constansLoader.loadConstants("orderChangeReason_cancel", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    setupReasonList();
                }
            });
        }else {
            // Any other type fills the list locally with six entries named by index 0 to 5, and no
            // load runs. The entries go into the same list object that setupReasonList() wraps
            // right afterwards, so they show at once.
            for (int i = 0; i < 6; i++) {
                ConstansModel bean = new ConstansModel();
                bean.cnname = "第" + String.valueOf(i) + "个选项";
                reasons.add(bean);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt returns 0 when "type" is missing, which falls through to the local six-entry list
        // in loadReasons(). getArguments() must be non-null at this point.
        requestType = getArguments().getInt("type");
        referralId = getArguments().getString("fzid","0");
        transferId = getArguments().getString("zzid","0");
        hospitalCode = getArguments().getString("hyCode","0");
        // Either record may be null. It is forwarded as is to the detail fragment.
        transferRecord = (RecordListModel) getArguments().getSerializable("zz");
        referralRecord = (ReferralListModel)getArguments().getSerializable("fz");
        // Tapping OK before any rows exist finds selectedIndex at -1, so submitReason() only shows
        // a toast.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReason();
            }
        });
        // loadReasons must run first so that reasons is non-null when setupReasonList builds
        // the adapter.
        loadReasons();
        setupReasonList();
        reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox checkBox = ((CheckBox)view.findViewById(R.id.item_cb));
                // tapping the selected item again clears the selection
                if (selectedIndex == position && checkBox.isChecked()){
                    selectedIndex = -1;
                    // Unticks the tapped row's checkbox directly. The adapter is not notified, and
                    // getView() agrees because selectedIndex is now -1.
                    checkBox.setChecked(false);
                }else {
                    selectedIndex = position;
                    // Rebinds every visible row, so getView() ticks the new position and clears
                    // the row that was ticked before.
                    reasonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Acts on the reason at selectedIndex according to the request type. Types 1, 3 and 4 open a
     * detail fragment with this fragment as target under code 100. Types 2, 5 and 10 hand the name
     * straight back to getTargetFragment() under code 100. The chosen cnname goes out under "reson", and for types
     * 3 and 4 also under "reason".
     */
    private void submitReason(){
        // -1 means nothing is ticked, for example after the same row was tapped twice.
        if (selectedIndex == -1){
            Toast.makeText(getActivity(), "请选择一个原因", Toast.LENGTH_SHORT).show();
        }else {
            if (reasons.get(selectedIndex) != null){
                if (requestType == 1){
                    Bundle bundle = new Bundle();
                    bundle.putString("reson", reasons.get(selectedIndex).cnname);
                    if (modifyFragment == null){
                        modifyFragment = new OnekeyEditMedicinialFragment();
                    }
                    bundle.putString("title", "我要改药");
                    // The edit fragment receives the "count" argument as its "type", not this
                    // fragment's own type.
                    bundle.putInt("type", getArguments().getInt("count"));
                    modifyFragment.setArguments(bundle);
                    modifyFragment.setTargetFragment(this, 100);
                    // The first submit adds the fragment into R.id.content and hides this one.
                    // Later submits show the instance that is already added. Both push a back
                    // stack entry, so Back returns to this list.
                    if (!modifyFragment.isAdded()){
                        getFragmentManager().beginTransaction()
                                .add(R.id.content, modifyFragment)
                                .hide(this)
                                .addToBackStack(getClass().getSimpleName())
                                .commit();
                    }else {
                        getFragmentManager().beginTransaction()
                                .hide(this)
                                .show(modifyFragment)
                                .addToBackStack(getClass().getSimpleName())
                                .commit();
                    }
                }else if (requestType == 3){
                    Bundle bundle = new Bundle();
                    bundle.putString("reson", reasons.get(selectedIndex).cnname);
                    if (transferFragment == null){
                        transferFragment = new Mine_Transfer_Detail_Fragment();
                    }
                    bundle.putSerializable("zz", transferRecord);
                    bundle.putString("title", "取消转诊");
                    bundle.putInt("type", 0);
                    bundle.putString("zzid", transferId);
                    bundle.putString("hyCode", hospitalCode);
                    bundle.putString("reason",reasons.get(selectedIndex).cnname);
                    transferFragment.setTargetFragment(this, 100);
                    if (!transferFragment.isAdded()){
                        // Inside ReferralRecordActivity the detail fragment goes into
                        // R.id.fg_ref_rec under the back stack name "relation". Any other host
                        // gets R.id.content with the tag "EDIT".
                        if (getActivity().getClass().getName().equals(ReferralRecordActivity.class.getName())){
                            getFragmentManager().beginTransaction()
                                    .add(R.id.fg_ref_rec,transferFragment)
                                    .hide(this)
                                    .addToBackStack("relation")
                                    .commit();
                        }else{
                            getFragmentManager().beginTransaction()
                                    .add(R.id.content, transferFragment, "EDIT")
                                    .hide(this)
                                    .addToBackStack(getClass().getSimpleName())
                                    .commit();
                        }
                        // commit() only schedules the transaction, so these arguments are already
                        // attached when the newly added fragment is created.
                        transferFragment.setArguments(bundle);
                    }else {
                        getFragmentManager().beginTransaction()
                                .hide(this)
                                .show(transferFragment)
                                .addToBackStack(getClass().getSimpleName())
                                .commit();
                        transferFragment.setArguments(bundle);
                    }
                }else if (requestType == 4){
                    Bundle bundle = new Bundle();
                    bundle.putString("reson", reasons.get(selectedIndex).cnname);
                    if (visitFragment == null){
                        visitFragment = new Mine_Visit_Detail_Fragment();
                    }
                    bundle.putString("title", "变更");
                    bundle.putInt("type", 0);
                    bundle.putSerializable("fz", referralRecord);
                    bundle.putString("fzid", referralId);
                    bundle.putString("reason",reasons.get(selectedIndex).cnname);
                    visitFragment.setTargetFragment(this, 100);
                    if (!visitFragment.isAdded()){
                        // Same container choice as type 3, but keyed on VisitRecordActivity and
                        // R.id.fg_vis_rec.
                        if (getActivity().getClass().getName().equals(VisitRecordActivity.class.getName())){
                            getFragmentManager().beginTransaction()
                                    .add(R.id.fg_vis_rec, visitFragment)
                                    .hide(this)
                                    .addToBackStack("relation")
                                    .commit();
                            visitFragment.setArguments(bundle);
                        }else {
                            getFragmentManager().beginTransaction()
                                    .add(R.id.content, visitFragment, "EDIT")
                                    .hide(this)
                                    .addToBackStack(getClass().getSimpleName())
                                    .commit();
                            visitFragment.setArguments(bundle);
                        }

                    }else {
                        getFragmentManager().beginTransaction()
                                .hide(this)
                                .show(visitFragment)
                                .addToBackStack(getClass().getSimpleName())
                                .commit();
                        visitFragment.setArguments(bundle);
                    }
                }else if (requestType == 2 || requestType == 5){
                    // With no target fragment the tap does nothing, and this fragment stays open.
                    if (getTargetFragment() != null){
                        Intent intent = new Intent();
                        intent.putExtra("reson", reasons.get(selectedIndex).cnname);
                        // The pop is queued, so the target receives the reason while this fragment
                        // is still on the stack.
                        getFragmentManager().popBackStack();
                        getTargetFragment().onActivityResult(100, Activity.RESULT_OK, intent);
                    }
                }else if (requestType == 10){
                    if (getTargetFragment() != null){
                        Intent intent = new Intent();
                        // Type 10 also returns the "order_id" argument unchanged, next to the
                        // reason.
                        intent.putExtra("order_id", getArguments().getString("order_id"));
                        intent.putExtra("reson", reasons.get(selectedIndex).cnname);
                        getFragmentManager().popBackStack();
                        getTargetFragment().onActivityResult(100, Activity.RESULT_OK, intent);
                    }
                }
            }
        }
    }

    /**
     * Row adapter over the list passed to its constructor. Its own reasons field shadows the
     * fragment's field, while selectedIndex is read from the enclosing fragment.
     */
    private class ReasonAdapter extends BaseAdapter{

        private Context context;
        private List<ConstansModel> reasons;

        public ReasonAdapter(Context context, List<ConstansModel> reasons){
            this.context = context;
            this.reasons = reasons;
        }

        /**
         * Backs getItem(). Like List.get, it throws for a position outside the list.
         */
        public ConstansModel getReason(int postiion){
            return reasons.get(postiion);
        }

        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return getReason(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are plain positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated without a parent, and a convertView handed back by the
                // ListView is reused as is.
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.onekey_continue_me_item, null);
            }
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.item_cb);
            TextView textView = (TextView) convertView.findViewById(R.id.item_tx);
            textView.setText(reasons.get(position).cnname);
            // Every bind sets the checkbox explicitly, so a recycled row never keeps a tick from
            // the position it showed before.
            if (position == selectedIndex){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }

            return convertView;
        }
    }

    @Override
    public void onHiddenChanged(boolean com) {
        super.onHiddenChanged(com);
        // Runs only when the fragment becomes visible again, for example after a detail fragment
        // above it is popped.
        if (!com) {
            if (getArguments() != null && getArguments().getString("title") != null && titleView != null) {
                titleView.setText(getArguments().getString("title"));
            }else {
                // Without a "title" argument or a title view, this posts TypeBean(2) on the
                // default EventBus instead of setting the title.
                EventBus.getDefault().post(new TypeBean(2));
            }
        }
    }

    /**
     * Same title logic as onHiddenChanged(boolean), done before super.onResume().
     */
    @Override
    public void onResume() {
        if (getArguments() != null && getArguments().getString("title") != null && titleView != null) {
            titleView.setText(getArguments().getString("title"));
        }else {
            EventBus.getDefault().post(new TypeBean(2));
        }
        super.onResume();
    }
}
