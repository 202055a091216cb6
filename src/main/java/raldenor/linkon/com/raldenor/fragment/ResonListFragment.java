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

import org.greenrobot.eventbus.c;

/**
 * Lets the user pick one reason from a list chosen by the "type" argument. The choice then either
 * opens a follow-up detail fragment or goes straight back to j() under request code 100.
 */
public class ResonListFragment extends BaseFragment {

    private TextView titleView;
    private ListView reasonListView;
    private ReasonAdapter reasonAdapter;
    private Button okButton;
    private List<ConstansModel> reasons;
    private int requestType = -1;
    private TextView reasonTitleView;
    private RecordListModel transferRecord;
    private ReferralListModel referralRecord;
    private Fragment transferFragment;
    private Fragment visitFragment;
    private Fragment modifyFragment;
    private String referralId;
    private String transferId;
    private String hospitalCode;
    private ConstansLoader constansLoader;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reson_fragment, container, false);
        // Looked up through l() rather than the inflated view, so it may be null. b(boolean) and
        // t() check for that before setting the title.
        titleView = (TextView)l().findViewById(R.id.title);
        okButton = (Button)view.findViewById(R.id.ok);
        reasonListView = (ListView)view.findViewById(R.id.onekey_listView);
        reasonTitleView = (TextView)view.findViewById(R.id.choose_title);
        return view;
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // Results from the follow-up fragments come back under 100 and are forwarded to j() with
        // RESULT_OK and the same data. data must be non-null here, because getIntExtra is called
        // on it unconditionally.
        if (requestCode == 100){
            int type = data.getIntExtra("type", 1);
            if (j() != null){
                Intent intent = new Intent();
                intent.putExtra("type", type);
                n().c();
                j().a(100, Activity.RESULT_OK, data);
            }
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    /**
     * Position of the checked reason, or -1 for none. ReasonAdapter reads this field directly, so
     * the rows only follow a change after notifyDataSetChanged.
     */
    private int selectedIndex = -1;
    /**
     * Builds a fresh adapter around the current reasons list. It runs again after every successful
     * load because the adapter keeps its own reference to the list it was given, so reassigning
     * reasons alone would not change the rows.
     */
    private void adjustToolbarHeight(){
        reasonAdapter = new ReasonAdapter(l(), reasons);
        reasonListView.setAdapter(reasonAdapter);
    }

    private void loadReasons(){
        // Starts as an empty list so the adapter built right after this call in d() has something
        // to count while a load is still running.
        reasons = new ArrayList<>();
        if (requestType == 1){
            String type = "";
            // The count picks the reason set: above 4 loads the add reasons, below 4 the decrease
            // reasons. A count of exactly 4 matches neither branch, and type keeps its initial
            // value.
            if (i().getInt("count", -1) == -1){
                n().c();
            }else if (i().getInt("count", -1) > 4){
                type = "continuationChangeNumberReason_add";
            }else if (i().getInt("count", -1) < 4){
                type = "continuationChangeNumberReason_decrease";
            }
            LoadingDialogUtils.showLoading(l());
            constansLoader = new ConstansLoader(l());
            // On failure only the loading dialog is dismissed. reasons stays the empty list, so
            // the list shows no rows.
            constansLoader.loadConstants(type, new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    adjustToolbarHeight();
                }
            });
        }else if (requestType == 2){
            reasonTitleView.setText("请选择无法取药原因");
            LoadingDialogUtils.showLoading(l());
            constansLoader = new ConstansLoader(l());
            constansLoader.loadConstants("continuationNotGet", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    adjustToolbarHeight();
                }
            });
        }else if (requestType == 3){
            reasonTitleView.setText("请选择变更原因");
            LoadingDialogUtils.showLoading(l());
            constansLoader = new ConstansLoader(l());
            constansLoader.loadConstants("transferTreatmentChangeReason_cancl", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    adjustToolbarHeight();
                }
            });
        }else if (requestType == 4){
            reasonTitleView.setText("请选择变更原因");
            LoadingDialogUtils.showLoading(l());
            constansLoader = new ConstansLoader(l());
            constansLoader.loadConstants("furtherConsultationChangeReason_change", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    adjustToolbarHeight();
                }
            });
        }else if (requestType == 5){
            reasonTitleView.setText("请选择变更原因");
            LoadingDialogUtils.showLoading(l());
            constansLoader = new ConstansLoader(l());
            constansLoader.loadConstants("continuationNotGet", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    adjustToolbarHeight();
                }
            });

        }else if (requestType == 10){
            reasonTitleView.setText("请选择取消");
            LoadingDialogUtils.showLoading(l());
            constansLoader = new ConstansLoader(l());
            constansLoader.loadConstants("orderChangeReason_cancel", new ResultCallback<List<ConstansModel>>() {
                @Override
                public void onFailure(String msg) {
                    LoadingDialogUtils.dismissLoading();
                }

                @Override
                public void onSuccess(List<ConstansModel> object) {
                    LoadingDialogUtils.dismissLoading();
                    reasons = object;
                    adjustToolbarHeight();
                }
            });
        }else {
            for (int i = 0; i < 6; i++) {
                ConstansModel bean = new ConstansModel();
                bean.cnname = "第" + String.valueOf(i) + "个选项";
                reasons.add(bean);
            }
        }

    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // getInt returns 0 when "type" is absent, which falls through to the placeholder list. The
        // id and code strings default to "0".
        requestType = i().getInt("type");
        referralId = i().getString("fzid","0");
        transferId = i().getString("zzid","0");
        hospitalCode = i().getString("hyCode","0");
        transferRecord = (RecordListModel) i().getSerializable("zz");
        referralRecord = (ReferralListModel)i().getSerializable("fz");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReason();
            }
        });
        // loadReasons must run first so that reasons is non-null when adjustToolbarHeight builds
        // the adapter.
        loadReasons();
        adjustToolbarHeight();
        reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox checkBox = ((CheckBox)view.findViewById(R.id.item_cb));
                // tapping the selected item again clears the selection
                if (selectedIndex == position && checkBox.isChecked()){
                    selectedIndex = -1;
                    checkBox.setChecked(false);
                }else {
                    // Picking another row only moves the index. notifyDataSetChanged then lets
                    // getView uncheck the previous row and check this one.
                    selectedIndex = position;
                    reasonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Acts on the reason at selectedIndex according to the request type. Types 1, 3 and 4 open a
     * detail fragment with this fragment as target under code 100. Types 5 and 10 hand the name
     * straight back to j() under code 100. The chosen cnname goes out under "reson", and for types
     * 3 and 4 also under "reason".
     */
    private void submitReason(){
        if (selectedIndex == -1){
            Toast.makeText(l(), "请选择一个原因", Toast.LENGTH_SHORT).show();
        }else {
            if (reasons.get(selectedIndex) != null){
                if (requestType == 1){
                    Bundle bundle = new Bundle();
                    bundle.putString("reson", reasons.get(selectedIndex).cnname);
                    if (modifyFragment == null){
                        modifyFragment = new OnekeyEditMedicinialFragment();
                    }
                    bundle.putString("title", "我要改药");
                    // For type 1 the "type" passed on is the count argument, not the request type.
                    bundle.putInt("type", i().getInt("count"));
                    modifyFragment.g(bundle);
                    modifyFragment.a(this, 100);
                    if (!modifyFragment.p()){
                        n().a()
                                .a(R.id.content, modifyFragment)
                                .b(this)
                                .a(getClass().getSimpleName())
                                .b();
                    }else {
                        n().a()
                                .b(this)
                                .c(modifyFragment)
                                .a(getClass().getSimpleName())
                                .b();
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
                    transferFragment.a(this,100);
                    if (!transferFragment.p()){
                        // Exact class-name match, so a subclass of ReferralRecordActivity takes
                        // the else branch. Inside that activity the fragment goes into
                        // R.id.fg_ref_rec with the name "relation"; elsewhere it goes into
                        // R.id.content tagged "EDIT".
                        if (l().getClass().getName().equals(ReferralRecordActivity.class.getName())){
                            n().a()
                                    .a(R.id.fg_ref_rec,transferFragment)
                                    .b(this)
                                    .a("relation")
                                    .b();
                        }else{
                            n().a()
                                    .a(R.id.content, transferFragment, "EDIT")
                                    .b(this)
                                    .a(getClass().getSimpleName())
                                    .b();
                        }
                        transferFragment.g(bundle);
                    }else {
                        n().a()
                                .b(this)
                                .c(transferFragment)
                                .a(getClass().getSimpleName())
                                .b();
                        transferFragment.g(bundle);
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
                    visitFragment.a(this,100);
                    if (!visitFragment.p()){
                        // Same container choice as type 3, keyed on VisitRecordActivity and
                        // R.id.fg_vis_rec.
                        if (l().getClass().getName().equals(VisitRecordActivity.class.getName())){
                            n().a()
                                    .a(R.id.fg_vis_rec, visitFragment)
                                    .b(this)
                                    .a("relation")
                                    .b();
                            visitFragment.g(bundle);
                        }else {
                            n().a()
                                    .a(R.id.content, visitFragment, "EDIT")
                                    .b(this)
                                    .a(getClass().getSimpleName())
                                    .b();
                            visitFragment.g(bundle);
                        }

                    }else {
                        n().a()
                                .b(this)
                                .c(visitFragment)
                                .a(getClass().getSimpleName())
                                .b();
                        visitFragment.g(bundle);
                    }
                }else if (requestType == 5){
                    if (j() != null){
                        Intent intent = new Intent();
                        intent.putExtra("reson", reasons.get(selectedIndex).cnname);
                        n().c();
                        j().a(100, Activity.RESULT_OK, intent);
                    }
                }else if (requestType == 10){
                    if (j() != null){
                        Intent intent = new Intent();
                        // Type 10 returns the "order_id" argument alongside the chosen reason.
                        intent.putExtra("order_id", i().getString("order_id"));
                        intent.putExtra("reson", reasons.get(selectedIndex).cnname);
                        n().c();
                        j().a(100, Activity.RESULT_OK, intent);
                    }
                }
            }
        }
    }

    /**
     * Each row shows a reason's cnname with a checkbox. The checked state comes only from the
     * outer selectedIndex, so recycled rows never keep a stale check.
     */
    private class ReasonAdapter extends BaseAdapter{

        private Context context;
        private List<ConstansModel> reasons;

        public ReasonAdapter(Context context, List<ConstansModel> reasons){
            this.context = context;
            this.reasons = reasons;
        }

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.onekey_continue_me_item, null);
            }
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.item_cb);
            TextView textView = (TextView) convertView.findViewById(R.id.item_tx);
            textView.setText(reasons.get(position).cnname);
            if (position == selectedIndex){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }

            return convertView;
        }
    }

    @Override
    public void b(boolean com) {
        super.b(com);
        if (!com) {
            if (i() != null && i().getString("title") != null && titleView != null) {
                titleView.setText(i().getString("title"));
            }else {
                c.a().c(new TypeBean(2));
            }
        }
    }

    /**
     * Same title logic as b(boolean), done before super.t().
     */
    @Override
    public void t() {
        if (i() != null && i().getString("title") != null && titleView != null) {
            titleView.setText(i().getString("title"));
        }else {
            c.a().c(new TypeBean(2));
        }
        super.t();
    }
}
