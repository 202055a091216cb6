package raldenor.linkon.com.raldenor.relation.fg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.fragment.MinePage.Mine_ReferralFragment;

public class ReferralRecordFragment extends BaseFragment {

    private Mine_ReferralFragment referralFragment;

    /*标题栏*/
    private TextView titleView;
    private ImageView backArrow;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        titleView = (TextView) getActivity().findViewById(R.id.title);
        backArrow = (ImageView) getActivity().findViewById(R.id.title_back);
        return inflater.inflate(R.layout.fg_ref_rec,container,false);
    }


    /**
     * When shown and getChildFragmentManager().getBackStackEntryCount() returns 1 or less, the main page title appears together with the back
     * arrow. A larger value takes "title" from entry getBackStackEntryCount()-1 of getChildFragmentManager().getFragments() and hides the arrow. When
     * hidden, the arrow is always hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            if (getChildFragmentManager().getBackStackEntryCount() <= 1){
                titleView.setText(getResources().getString(R.string.main_page_title));
                backArrow.setVisibility(View.VISIBLE);
            }else {
                // With getBackStackEntryCount() returning 3, the title is read from entry 2, whose bundle must carry a
                // "title" string.
                titleView.setText(getChildFragmentManager().getFragments().get(getChildFragmentManager().getBackStackEntryCount()-1).getArguments().getString("title"));
                backArrow.setVisibility(View.GONE);
            }
        }else {
            backArrow.setVisibility(View.GONE);
        }

    }

    @Override
    public void checkLoginAndInit(Bundle savedInstanceState) {
        super.checkLoginAndInit(savedInstanceState);
        // The child is created once and then reused across repeated calls.
        if (referralFragment == null) {
            referralFragment = new Mine_ReferralFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("title",getString(R.string.main_page_title));
        bundle.putInt("type",1);
        referralFragment.setArguments(bundle);
        // The chain runs only while isAdded() is false, so a repeated call does not repeat it.
        if (!referralFragment.isAdded()){
            getChildFragmentManager().beginTransaction().add(R.id.fg_ref_rec,referralFragment).addToBackStack("relation").commit();
        }

    }
}
