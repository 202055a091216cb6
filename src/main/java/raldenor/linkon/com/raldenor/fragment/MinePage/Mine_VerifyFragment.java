/*
 * Verification screen whose pay button opens a reused Mine_PayResultFragment over it. The button
 * passes a title argument and type 0, and sets this fragment as the target with request code 100.
 * The activity-level title is set from this fragment's own "title" argument on resume and whenever
 * the fragment is shown again.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.fragment.BaseFragment;

public class Mine_VerifyFragment extends BaseFragment implements View.OnClickListener{
    //标题
    TextView titleView;
    //立即支付
    Button payButton;
    Fragment payFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_verify_fragment, container, false);
        // The title view belongs to the activity layout, so it is found through getActivity rather
        // than through the inflated view.
        titleView = (TextView) getActivity().findViewById(R.id.title);
        payButton = (Button) view.findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean isVisible) {
        super.onHiddenChanged(isVisible);
        // Unlike the other screens, there is no EventBus fallback here, so the "title" argument
        // and titleView are both needed.
        if(!isVisible)
            titleView.setText(getArguments().getString("title"));
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.btn_pay:
                if(payFragment == null)
                    payFragment = new Mine_PayResultFragment();
                bundle.putString("title","支付成功");
                bundle.putInt("type",0);
                // Target and request code 100 let the pay result screen call back into this
                // fragment's onActivityResult.
                payFragment.setTargetFragment(Mine_VerifyFragment.this,100);
                payFragment.setArguments(bundle);
                // The first click adds the pay fragment and hides this one; later clicks only show
                // it again, with the arguments replaced by a fresh bundle.
                if(!payFragment.isAdded()){
                    getFragmentManager().beginTransaction().add(R.id.content,payFragment).hide(Mine_VerifyFragment.this).addToBackStack(getClass().getSimpleName()).commit();
                } else {
                    getFragmentManager().beginTransaction().hide(Mine_VerifyFragment.this).show(payFragment).addToBackStack(getClass().getSimpleName()).commit();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume and reads getArguments directly, so this fragment must be
        // created with arguments.
        titleView.setText(getArguments().getString("title"));
        super.onResume();
    }
}
