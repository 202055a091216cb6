/*
 * Shows a medical card details layout and writes the "title" string from getArguments() into a
 * TextView found in the host activity, not in this fragment's layout. The title is set in onResume
 * and again whenever the fragment is shown after being hidden, so titleView must already be bound
 * by onCreateView and getArguments() must be set.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.fragment.BaseFragment;

public class QueryCardMecidicalDetailsFragment extends BaseFragment {

    private TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.query_medical_card_details_frgment, container, false);
        // This is looked up through getActivity(), not in the view inflated just above.
        titleView = (TextView) getActivity().findViewById(R.id.title);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            titleView.setText(getArguments().getString("title"));
        }
    }

    @Override
    public void checkLoginAndInit(Bundle savedInstanceState) {
        super.checkLoginAndInit(savedInstanceState);
    }

    @Override
    public void onResume() {
        titleView.setText(getArguments().getString("title"));
        super.onResume();
    }
}
