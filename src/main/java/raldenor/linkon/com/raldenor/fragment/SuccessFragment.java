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

import org.greenrobot.eventbus.c;

/**
 * Confirmation screen after a referral change (type 1) or a visit change (type 2). Any other
 * "type" leaves the buttons, texts and icon as the layout sets them.
 */
public class SuccessFragment extends BaseFragment {

    private TextView titleView;
    private Button okButton;
    private int requestType = -1;
    private TextView subTextView;
    private Button doctorButton;
    private TextView successTextView;
    private ImageView iconView;
    private Fragment mineDoctorFragment;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.success_fragment, container, false);
        // Found through l(), not this fragment's view, so it may be null. b(boolean) and t() guard
        // against that.
        titleView = (TextView)l().findViewById(R.id.title);
        okButton = (Button)view.findViewById(R.id.ok);
        subTextView = (TextView)view.findViewById(R.id.tx_sub);
        successTextView = (TextView)view.findViewById(R.id.tx_sub_success);
        iconView = (ImageView)view.findViewById(R.id.img_success_icon);
        doctorButton = (Button)view.findViewById(R.id.ok1);
        return view;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    /**
     * Fills in the buttons, texts and icon for requestType. It is called once, from d().
     */
    private void adjustToolbarHeight(){
        switch (requestType){
            case 1:
                // Exact class-name match. Inside ReferralRecordActivity the doctor button is
                // hidden, so only the referral button is offered.
                if (l().getClass().getName().equals(ReferralRecordActivity.class.getName())){
                    doctorButton.setVisibility(View.GONE);
                    okButton.setText("我的转诊");
                }else {
                    okButton.setText("我的转诊");
                    doctorButton.setText("我的医生");
                }
                // The referral button starts ReferralRecordActivity and then calls finish() on
                // l(), so this screen is not kept behind it.
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(l(), ReferralRecordActivity.class);
                        a(intent);
                        l().finish();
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
                        // Mine_DoctorFragment opens with "type" 5 and this fragment as target
                        // under code 100. The instance is kept in mineDoctorFragment and reused on
                        // later taps.
                        mineDoctorFragment.a(SuccessFragment.this, 100);
                        mineDoctorFragment.g(bundle);
                        if (!mineDoctorFragment.p()){
                            n().a()
                                    .a(R.id.content, mineDoctorFragment, "mine_doctor")
                                    .b(SuccessFragment.this)
                                    .a(getClass().getSimpleName())
                                    .b();
                        }else {
                            n().a()
                                    .b(SuccessFragment.this)
                                    .c(mineDoctorFragment)
                                    .a(getClass().getSimpleName())
                                    .b();
                        }
                    }
                });
                // The string resource is parsed as HTML, so any markup in it renders as
                // formatting.
                subTextView.setText(Html.fromHtml(a(R.string.mime_page_transfer_success_sub)));
                iconView.setImageResource(R.drawable.referral_png);
                successTextView.setText("转诊变更");
                break;
            case 2:
                if (l().getClass().getName().equals(VisitRecordActivity.class.getName())){
                    doctorButton.setVisibility(View.GONE);
                    okButton.setText("我的复诊");
                }else {
                    okButton.setText("我的复诊");
                    doctorButton.setText("我的医生");
                }
                // In the visit flow this button starts no activity. It calls n().c() and returns
                // RESULT_OK with an empty Intent to j() under code 100.
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        n().c();
                        j().a(100, Activity.RESULT_OK, new Intent());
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
                        mineDoctorFragment.a(SuccessFragment.this, 100);
                        mineDoctorFragment.g(bundle);
                        if (!mineDoctorFragment.p()){
                            if (l().getClass().getName().equals(VisitRecordActivity.class.getName())){
                                n().a()
                                        .a(R.id.fg_vis_rec, mineDoctorFragment)
                                        .b(SuccessFragment.this)
                                        .a("relation")
                                        .b();
                            }else {
                                n().a()
                                        .a(R.id.content, mineDoctorFragment, "mine_doctor")
                                        .b(SuccessFragment.this)
                                        .a(getClass().getSimpleName())
                                        .b();
                            }
                        }else {
                            n().a()
                                    .b(SuccessFragment.this)
                                    .c(mineDoctorFragment)
                                    .a(getClass().getSimpleName())
                                    .b();
                        }
                    }
                });
                subTextView.setText(Html.fromHtml(a(R.string.mime_page_visit_success_sub)));
                iconView.setImageResource(R.drawable.revisit_png);
                successTextView.setText("复诊变更");
                break;
        }
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // getInt gives 0 when "type" is missing, and 0 matches no case in adjustToolbarHeight.
        requestType = i().getInt("type");
        adjustToolbarHeight();
    }

    @Override
    public void b(boolean com) {
        super.b(com);
        if (!com) {
            if (i() != null && i().getString("title") != null && titleView != null) {
                titleView.setText(i().getString("title"));
            }else {
                c.a().c(new TypeBean(4));
            }
        }
    }

    @Override
    public void t() {
        if (i() != null && i().getString("title") != null && titleView != null) {
            titleView.setText(i().getString("title"));
        }else {
            c.a().c(new TypeBean(4));
        }
        super.t();
    }
}
