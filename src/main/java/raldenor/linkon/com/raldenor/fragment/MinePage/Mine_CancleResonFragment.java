/*
 * A static screen that only inflates the canclereson_fragment layout into its container and adds
 * no behaviour beyond the base class.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.fragment.BaseFragment;

public class Mine_CancleResonFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.canclereson_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
