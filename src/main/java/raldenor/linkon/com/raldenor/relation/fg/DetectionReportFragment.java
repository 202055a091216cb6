/*
 * Hosts a PersonalReportQueryFragment inside the fg_det_rep container of its own layout.
 * checkLoginAndInit creates the child once per instance and gives it a "title" argument holding
 * the main page title. It then adds the child through the child fragment manager, recording the
 * step on the back stack under "relation".
 */
package raldenor.linkon.com.raldenor.relation.fg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.fragment.QueryPage.PersonalReportQueryFragment;

public class DetectionReportFragment extends BaseFragment {

    private PersonalReportQueryFragment queryFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_det_rep,container,false);
    }

    @Override
    public void checkLoginAndInit(Bundle savedInstanceState) {
        super.checkLoginAndInit(savedInstanceState);
        // The field survives repeated calls, so the same child instance is reused instead of a
        // second one being created.
        if (queryFragment == null) {
            queryFragment = new PersonalReportQueryFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("title",getString(R.string.main_page_title));
        queryFragment.setArguments(bundle);
        // The chain runs only while isAdded() is false, so a repeated call does not repeat it for the
        // same instance.
        if (!queryFragment.isAdded()){
            getChildFragmentManager().beginTransaction().add(R.id.fg_det_rep,queryFragment).addToBackStack("relation").commit();
        }

    }
}
