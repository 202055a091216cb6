/*
 * Shows one transfer record passed in through the arguments: a serialized RecordListModel under
 * "zz", plus the record id, hyCode, reason and a result type. The OK button sends an update for
 * that record through PatientDataApi. The patient card number depends on the activity intent read
 * in onCreate. A reply of "1" pushes a reused SuccessFragment whose target is this fragment with
 * request code 100. When that fragment reports back, this one pops the back stack and passes a new
 * result on to its own target. Title handling mirrors the referral list, except that the fallback
 * posts TypeBean(3).
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.Model.RecordListModel;
import raldenor.linkon.com.raldenor.Model.UpdateTransferTreatReqModel;
import raldenor.linkon.com.raldenor.api2.PatientDataApi;
import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.fragment.SuccessFragment;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class Mine_Transfer_Detail_Fragment extends BaseFragment {

    private TextView titleView;

    private TextView departmentView;
    private TextView doctorView;
    private TextView sicknessView;
    private TextView checkView;
    private TextView dateView;
    private TextView hospitalView;

    private Button okButton;

    private String reason;
    /**
     * Comes from the activity intent's "type" extra and defaults to 0 when the extra is missing.
     */
    private int transferType;
    RecordListModel recordModel;
    private String hyCode;
    private String patientCardNo;
    private String recordId;
    private Fragment successFragment;
    /**
     * Set from the "type" argument; 0 picks the first success title, and any other value picks the
     * second.
     */
    private int resultType = -1;
    private PatientDataApi transferRequester;

    /**
     * Shows a loading dialog that each shown callback path dismisses, on failure and on any
     * success reply alike.
     */
    private void updateTransfer() {
        LoadingDialogUtils.showLoading(getActivity());
        UpdateTransferTreatReqModel updateModel = new UpdateTransferTreatReqModel();
        // If the activity was started with type 1001, the card number comes from the stored
        // "login_kh" preference; any other value, such as the default 0, uses the intent's
        // "patient_kh" extra, which is null when that extra was absent.
        if (transferType == 1001) {
            updateModel.setPatientCardNo(SPUtils.getString(getContext(), "login_kh"));
        }else {
            updateModel.setPatientCardNo(patientCardNo);
        }
        updateModel.setResion(reason);
        updateModel.setRemark("2");
        updateModel.setId(recordId);
        updateModel.setHyNum(hyCode);
        transferRequester.updateTransferTreat(updateModel, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The success data is expected to be a String reply code.
                handleResult((String) data);
            }

            @Override
            public void onFailure(String error) {
                // A failure only closes the dialog; the screen stays where it is.
                LoadingDialogUtils.dismissLoading();
            }

            public void handleResult(String data) {
                LoadingDialogUtils.dismissLoading();
                // Only the reply "1" moves on; a null reply fails this check without throwing, and
                // any other reply just leaves the dialog closed.
                if ("1".equals(data)) {
                    if(successFragment == null) {
                        successFragment = new SuccessFragment();
                    }
                    Bundle bundle = new Bundle();
                    // Only the title differs between the two branches; both put type 1.
                    if (resultType == 0) {
                        bundle.putString("title", "转诊取消");
                        bundle.putInt("type",1);
                    } else {
                        bundle.putString("title", "转诊成功");
                        bundle.putInt("type",1);
                    }
                    successFragment.setArguments(bundle);
                    // Request code 100 is what this fragment's onActivityResult listens for when
                    // the success screen reports back.
                    successFragment.setTargetFragment(Mine_Transfer_Detail_Fragment.this,100);
                    // The same SuccessFragment instance is reused, so a second success only shows
                    // it again instead of adding it twice.
                    if(!successFragment.isAdded()){
                        // the referral record screen hosts fragments in its own container
                        if(getActivity().getClass().getName().equals("raldenor.linkon.com.raldenor.relation.act.ReferralRecordActivity")){
                            getFragmentManager().beginTransaction().add(R.id.fg_ref_rec,successFragment ).hide(Mine_Transfer_Detail_Fragment.this).addToBackStack("relation").commit();
                        } else {
                            getFragmentManager().beginTransaction().add(R.id.content,successFragment,"success").hide(Mine_Transfer_Detail_Fragment.this).addToBackStack(getClass().getSimpleName()).commit();
                        }

                    } else {
                        getFragmentManager().beginTransaction().hide(Mine_Transfer_Detail_Fragment.this).show(successFragment).addToBackStack(getClass().getSimpleName()).commit();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_tansfer_detail_fragment, container, false);
        titleView = (TextView) getActivity().findViewById(R.id.title);

        departmentView = (TextView) view.findViewById(R.id.item_department);
        doctorView = (TextView) view.findViewById(R.id.item_doc);
        sicknessView = (TextView) view.findViewById(R.id.item_sickness);
        checkView = (TextView) view.findViewById(R.id.item_check);
        dateView = (TextView) view.findViewById(R.id.item_date);
        hospitalView = (TextView) view.findViewById(R.id.item_hospital);

        okButton = (Button) view.findViewById(R.id.ok);

        // These reads assume the fragment was created with arguments; the "zz" record must be
        // present because its fields are read just below.
        reason = getArguments().getString("reason");
        recordModel = (RecordListModel) getArguments().getSerializable("zz");
        recordId = getArguments().getString("zzid");
        hyCode = getArguments().getString("hyCode");
        resultType = getArguments().getInt("type");
        transferRequester = new PatientDataApi(getActivity());

        hospitalView.setText(recordModel.zryljgmc);
        departmentView.setText(recordModel.zryyksmc);
        // Concatenating with "" turns a null field into the text "null" instead of passing null to
        // setText.
        doctorView.setText(recordModel.zrysmc + "");
        sicknessView.setText(recordModel.zzmd + "");
        // The two date parts are joined with two spaces, e.g. a date followed by "  " and the end
        // time.
        dateView.setText(recordModel.hyrq + "  " + recordModel.jssj);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 100 with RESULT_OK and a non-null getTargetFragment(). It forwards a new intent
        // carrying type 0 under the same request code, so the result keeps moving up the chain.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra("result", "返回了");
            intent.putExtra("type", 0);
            // Popping first undoes the transaction that showed the success fragment and hid this
            // one, and only then is the result passed upward.
            getFragmentManager().popBackStack();
            getTargetFragment().onActivityResult(100, Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so transferType and patientCardNo are ready before
        // any click can call updateTransfer.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            transferType = intent.getIntExtra("type", 0);
            patientCardNo = intent.getStringExtra("patient_kh");
        }
    }

    @Override
    public void onHiddenChanged(boolean isVisible) {
        super.onHiddenChanged(isVisible);
        if(!isVisible){
            if(getArguments() != null && getArguments().getString("title") != null && titleView != null)
                titleView.setText(getArguments().getString("title"));
            else
                EventBus.getDefault().post(new TypeBean(3));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is attached after onCreateView has found okButton; each tap sends a new
        // update request.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTransfer();
            }
        });
    }

    @Override
    public void onResume() {
        if(getArguments() != null && getArguments().getString("title") != null && titleView != null)
            titleView.setText(getArguments().getString("title"));
        else
            EventBus.getDefault().post(new TypeBean(3));
        super.onResume();
    }
}
