/*
 * Shows the personal pill bottle screen, whose content comes from the layout. Only the title and
 * back label are set, and the label is chosen by the "relation" extra, as on the detection report
 * screen.
 */
package raldenor.linkon.com.raldenor.relation.act;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class PersonalMedicinesAcitivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_per_med;
    }

    @Override
    public void initView() {
        setTitleText("个人药瓶");
        // True when started from the patient management grid, which passes relation=true;
        // otherwise the information search label is used.
        if (getIntent().getBooleanExtra("relation", false)) {
            setBackText(getString(R.string.patient_manger));
        } else {
            setBackText(getString(R.string.fragment_home_function_tv_information_search));
        }
    }
}
