/*
 * Shows a success screen after a referral change ("type" 1) or a visit change ("type" 2), with two
 * buttons to move on. onActivityCreated() reads the type, and setupViews() sets the texts, the
 * icon and the click handlers to match. The main button either starts ReferralRecordActivity or
 * returns to the target fragment. The second button opens Mine_DoctorFragment, which is created
 * once and reused. Whenever the screen is resumed or shown, it sets the activity title from the
 * "title" argument or posts a TypeBean instead.
 */
package raldenor.linkon.com.raldenor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.fragment.MinePage.Mine_DoctorFragment;
import raldenor.linkon.com.raldenor.relation.act.ReferralRecordActivity;
import raldenor.linkon.com.raldenor.relation.act.VisitRecordActivity;

import org.greenrobot.eventbus.EventBus;

public class SuccessFragment extends BaseFragment {

    private TextView titleView;
    private Button okButton;
    private int requestType = -1;
    private TextView subTextView;
    private Button doctorButton;
    private TextView successTextView;
    private ImageView iconView;
    /**
     * Created on the first tap of the doctor button and reused afterwards. Its target is set to
     * this fragment under code 100 before each show.
     */
    private Fragment mineDoctorFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_fragment, container, false);
        // Found through getActivity(), not this fragment's view, so it may be null. onHiddenChanged(boolean) and onResume() guard
        // against that.
        titleView = (TextView)getActivity().findViewById(R.id.title);
        okButton = (Button)view.findViewById(R.id.ok);
        subTextView = (TextView)view.findViewById(R.id.tx_sub);
        successTextView = (TextView)view.findViewById(R.id.tx_sub_success);
        iconView = (ImageView)view.findViewById(R.id.img_success_icon);
        doctorButton = (Button)view.findViewById(R.id.ok1);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fills in the buttons, texts and icon for requestType. It is called once, from onActivityCreated().
     */
    private void setupViews(){
        switch (requestType){
            case 1:
                // Inside ReferralRecordActivity the doctor button is hidden. Its handler below,
                // which always adds into R.id.content, is therefore reached only from other hosts.
                if (getActivity().getClass().getName().equals(ReferralRecordActivity.class.getName())){
                    doctorButton.setVisibility(View.GONE);
                    okButton.setText("我的转诊");
                }else {
                    okButton.setText("我的转诊");
                    doctorButton.setText("我的医生");
                }
                // The referral button starts ReferralRecordActivity and then calls finish() on
                // getActivity(), so this screen is not kept behind it.
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ReferralRecordActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
                doctorButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        if (mineDoctorFragment == null){
                            mineDoctorFragment = new Mine_DoctorFragment();
                        }
                        bundle.putString("title", "我的医生");
                        // Opens the doctor list with "type" 5 and its own title. The same
                        // arguments are applied again on every tap.
                        bundle.putInt("type", 5);
                        mineDoctorFragment.setTargetFragment(SuccessFragment.this, 100);
                        mineDoctorFragment.setArguments(bundle);
                        // The first tap adds the fragment under the tag "mine_doctor" and hides
                        // this screen. Later taps show the existing instance. Both push a back
                        // stack entry named after this class.
                        if (!mineDoctorFragment.isAdded()){
                            getFragmentManager().beginTransaction()
                                    .add(R.id.content, mineDoctorFragment, "mine_doctor")
                                    .hide(SuccessFragment.this)
                                    .addToBackStack(getClass().getSimpleName())
                                    .commit();
                        }else {
                            getFragmentManager().beginTransaction()
                                    .hide(SuccessFragment.this)
                                    .show(mineDoctorFragment)
                                    .addToBackStack(getClass().getSimpleName())
                                    .commit();
                        }
                    }
                });
                // Html.fromHtml renders any markup in the string resource, so the sub text can
                // carry formatting.
                subTextView.setText(Html.fromHtml(getString(R.string.mime_page_transfer_success_sub)));
                iconView.setImageResource(R.drawable.referral_png);
                successTextView.setText("转诊变更");
                break;
            case 2:
                // Visit counterpart of case 1. Inside VisitRecordActivity the doctor button is
                // hidden.
                if (getActivity().getClass().getName().equals(VisitRecordActivity.class.getName())){
                    doctorButton.setVisibility(View.GONE);
                    okButton.setText("我的复诊");
                }else {
                    okButton.setText("我的复诊");
                    doctorButton.setText("我的医生");
                }
                // In the visit flow this button starts no activity. It calls getFragmentManager().popBackStack() and returns
                // RESULT_OK with an empty Intent to getTargetFragment() under code 100.
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getFragmentManager().popBackStack();
                        // getTargetFragment() is used without a null check, so a type 2 screen has
                        // to be opened with a target fragment set. The pop is only queued, so the
                        // target is notified first.
                        getTargetFragment().onActivityResult(100, Activity.RESULT_OK, new Intent());
                    }
                });
                doctorButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        if (mineDoctorFragment == null){
                            mineDoctorFragment = new Mine_DoctorFragment();
                        }
                        bundle.putString("title", "我的医生");
                        bundle.putInt("type", 5);
                        mineDoctorFragment.setTargetFragment(SuccessFragment.this, 100);
                        mineDoctorFragment.setArguments(bundle);
                        if (!mineDoctorFragment.isAdded()){
                            // Inside VisitRecordActivity the doctor list goes into R.id.fg_vis_rec
                            // under the back stack name "relation". Any other host gets
                            // R.id.content with the tag "mine_doctor".
                            if (getActivity().getClass().getName().equals(VisitRecordActivity.class.getName())){
                                getFragmentManager().beginTransaction()
                                        .add(R.id.fg_vis_rec, mineDoctorFragment)
                                        .hide(SuccessFragment.this)
                                        .addToBackStack("relation")
                                        .commit();
                            }else {
                                getFragmentManager().beginTransaction()
                                        .add(R.id.content, mineDoctorFragment, "mine_doctor")
                                        .hide(SuccessFragment.this)
                                        .addToBackStack(getClass().getSimpleName())
                                        .commit();
                            }
                        }else {
                            getFragmentManager().beginTransaction()
                                    .hide(SuccessFragment.this)
                                    .show(mineDoctorFragment)
                                    .addToBackStack(getClass().getSimpleName())
                                    .commit();
                        }
                    }
                });
                subTextView.setText(Html.fromHtml(getString(R.string.mime_page_visit_success_sub)));
                iconView.setImageResource(R.drawable.revisit_png);
                successTextView.setText("复诊变更");
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getInt gives 0 when "type" is missing, and 0 matches no case in setupViews.
        requestType = getArguments().getInt("type");
        setupViews();
    }

    @Override
    public void onHiddenChanged(boolean com) {
        super.onHiddenChanged(com);
        if (!com) {
            if (getArguments() != null && getArguments().getString("title") != null && titleView != null) {
                titleView.setText(getArguments().getString("title"));
            }else {
                // Posts TypeBean(4) here, where ResonListFragment posts TypeBean(2).
                EventBus.getDefault().post(new TypeBean(4));
            }
        }
    }

    @Override
    public void onResume() {
        // The title is set before super.onResume(), with the same TypeBean(4) fallback as
        // onHiddenChanged(boolean).
        if (getArguments() != null && getArguments().getString("title") != null && titleView != null) {
            titleView.setText(getArguments().getString("title"));
        }else {
            EventBus.getDefault().post(new TypeBean(4));
        }
        super.onResume();
    }
}
