/*
 * Base for Mine page fragments. Whenever the fragment becomes visible, whether by resuming or by
 * being unhidden, it copies its "title" argument into the host Activity's R.id.title view.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

/**
 * 显示时把 argument "title" 设为宿主页面的标题 (R.id.title)。
 */
abstract class HostTitleFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        showHostTitle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show transactions don't trigger onResume, so unhiding must refresh the title as
        // well.
        if (!hidden) {
            showHostTitle();
        }
    }

    private void showHostTitle() {
        // If the Activity is gone, it lacks R.id.title, or there is no title argument, the title
        // is left as it is.
        TextView titleView = getActivity() == null ? null : (TextView) getActivity().findViewById(R.id.title);
        if (titleView != null && getArguments() != null && getArguments().getString("title") != null) {
            titleView.setText(getArguments().getString("title"));
        }
    }
}
