/*
 * Shows a filter screen whose four spinners all offer the same ten "人" labels, plus a doctor list
 * that receives no data here. onCreateView inflates the layout, finds the spinners and list in it,
 * and finds the title view in the host activity. onActivityCreated then fills the spinners, so it
 * depends on onCreateView having run first. onResume sets the title again each time the fragment
 * resumes.
 */
package raldenor.linkon.com.raldenor.fragment.MainPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;

import raldenor.linkon.com.raldenor.View.NiceSpinner;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;

/**
 * Filter screen with four spinners and a doctor list; the fields are set in onCreateView, so onActivityCreated()
 * and onResume() rely on the view already being created.
 */
public class MedicalAdaviceDoctorFragment extends BaseFragment {

    /**
     * Looked up in the host activity's layout, not in this fragment's view, so setting its text
     * changes the activity's header.
     */
    private TextView titleView;
    private NiceSpinner hospitalSpinner;
    private NiceSpinner doctorSpinner;
    private NiceSpinner registrationSpinner;
    private NiceSpinner dateSpinner;
    private ListView doctorListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.medical_advice_doctor_fragment, container, false);

        // getActivity() must be non-null here, and the activity layout must contain R.id.title; if
        // findViewById finds no such view it returns null and setText throws.
        titleView = (TextView) getActivity().findViewById(R.id.title);
        titleView.setText(R.string.main_page_evaluation_effect);
        // These ids must exist in medical_advice_doctor_fragment; a missing id leaves the field
        // null, and onActivityCreated then throws when it calls setItems on it.
        hospitalSpinner = (NiceSpinner) view.findViewById(R.id.spinner_hospital);
        doctorSpinner = (NiceSpinner) view.findViewById(R.id.spinner_doctor);
        registrationSpinner = (NiceSpinner) view.findViewById(R.id.spinner_registration);
        dateSpinner = (NiceSpinner) view.findViewById(R.id.spinner_date);
        doctorListView = (ListView) view.findViewById(R.id.doctor_listview);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A single list object holds the labels "1人" through "10人", and that same instance is
        // passed to all four spinners.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("1人");
        strings.add("2人");
        strings.add("3人");
        strings.add("4人");
        strings.add("5人");
        strings.add("6人");
        strings.add("7人");
        strings.add("8人");
        strings.add("9人");
        strings.add("10人");

        // Items are set before the listener is attached, and the listener's callbacks take no
        // action, so a selection changes only what is displayed.
        hospitalSpinner.setItems(strings);
        hospitalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        doctorSpinner.setItems(strings);
        doctorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        registrationSpinner.setItems(strings);
        registrationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dateSpinner.setItems(strings);
        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public void onResume() {
        // Each call to onResume() replaces the title set in onCreateView with this fixed text, before
        // super.onResume() runs.
        titleView.setText("神经内科");
        // Running the title change before super.onResume() means the fixed text is in place by the
        // time the base class's resume logic runs.
        super.onResume();
    }
}
