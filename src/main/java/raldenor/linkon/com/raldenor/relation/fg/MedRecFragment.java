/*
 * Hosts a PersonalMedicalRecordFragment in the fg_med_rec container of its own layout.
 * checkLoginAndInit builds the child once per instance and passes it the main page title as
 * "title" and a "type" of 1. It then adds the child through the child fragment manager, recording
 * the step on the back stack under "relation".
 */
package raldenor.linkon.com.raldenor.relation.fg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.fragment.QueryPage.PersonalMedicalRecordFragment;

public class MedRecFragment extends BaseFragment {
    private PersonalMedicalRecordFragment medicalRecordFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_med_rec,container,false);
    }

    @Override
    public void checkLoginAndInit(Bundle savedInstanceState) {
        super.checkLoginAndInit(savedInstanceState);
        // Creating the child only when the field is null keeps one child per MedRecFragment across
        // repeated calls, which the isAdded check below relies on.
        if (medicalRecordFragment == null) {
            medicalRecordFragment = new PersonalMedicalRecordFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("title",getString(R.string.main_page_title));
        bundle.putInt("type",1);
        medicalRecordFragment.setArguments(bundle);
        // The chain runs only while isAdded() is false, so it is not repeated for an instance where isAdded()
        // is already true.
        if (!medicalRecordFragment.isAdded()){
            getChildFragmentManager().beginTransaction().add(R.id.fg_med_rec,medicalRecordFragment).addToBackStack("relation").commit();
        }

    }
}
