/*
 * Base for support-library fragments. It inflates the subclass layout once and reuses it, binds
 * ButterKnife views, and wires an optional toolbar whose back button and right-side items
 * subclasses switch on through overridable hooks. It also offers helpers for loading dialogs,
 * thread-aware toasts and starting activities. Order matters: views are bound before initViews
 * runs, toolbar visibility is set in onStart, Umeng page timing pairs onResume with onPause, and
 * bindings are released in onDestroyView.
 */
package raldenor.linkon.com.raldenor.ui.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linkonworks.patientmanager.R;
import com.umeng.analytics.MobclickAgent;

import raldenor.linkon.com.raldenor.utils.DensityUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.ToastUtils;
import raldenor.linkon.com.raldenor.widget.LoadingTip;

/**
 * DES:基础Fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Cached across view recreation: once inflated, it is reused by onCreateView and also returned
     * by getView.
     */
    protected View rootView;
    private Unbinder unbinder;

    private TextView titleView;
    private RelativeLayout toolbar;
    private LinearLayout backButton;
    private ImageView backIcon;
    private TextView backTitle;
    private TextView rightTitle;
    private ImageView shareIcon;
    private LoadingTip loadingTip;
    /**
     * Created when the fragment is constructed, so it is bound to the Looper of the constructing
     * thread. The toast helpers compare against it to decide whether to post.
     */
    private Handler handler = new Handler();

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls for the same instance reuse the cached view
        // tree with its existing state. Passing false keeps the view from being added to the
        // container here.
        if (rootView == null) {
            int layoutId = getLayoutId();
            rootView = inflater.inflate(layoutId, container, false);
        }
        // Null when the layout has no view with this id.
        loadingTip = (LoadingTip) rootView.findViewById(R.id.loading_tip);
        // Binding happens before initViews so subclasses can use bound fields there.
        unbinder = ButterKnife.bind(this, rootView);
        initToolbar(rootView);
        initViews();
        adjustToolbarHeight();
        return rootView;
    }

    private void initToolbar(View rootView) {
        // Each lookup returns null when the layout lacks that view, so a layout without a toolbar
        // skips the toolbar setup.
        toolbar = (RelativeLayout) rootView.findViewById(R.id.lk_toolbar);
        titleView = (TextView) rootView.findViewById(R.id.toolbar_title);
        backButton = (LinearLayout) rootView.findViewById(R.id.toolbar_back);
        backIcon = (ImageView) rootView.findViewById(R.id.toolbar_back_icon);
        backTitle = (TextView) rootView.findViewById(R.id.toolbar_back_title);
        rightTitle = (TextView) rootView.findViewById(R.id.toolbar_right_title);
        shareIcon = (ImageView) rootView.findViewById(R.id.toolbar_share_icon);

        if (titleView != null) {
            // Defaults the title to the host activity's title; setTitle or setTitleRes can replace
            // it later.
            titleView.setText(getActivity().getTitle());
        }
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back is delegated to the activity so that its own back handling applies.
                    getActivity().onBackPressed();
                }
            });
        }
    }

    protected abstract void initViews();

    private void adjustToolbarHeight() {
        // Below API 19 the toolbar height is forced to 45dp; on newer versions the layout's own
        // height is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && toolbar != null) {
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            params.height = DensityUtils.dpToPx(45.0F);
            toolbar.setLayoutParams(params);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Stays -1 when the system dimension is not found; otherwise it becomes the status bar
        // height in pixels.
        int result = -1;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the toolbar exists, the back button, share icon and right title are used without
        // null checks, so a toolbar layout must contain all three.
        if (getToolbar() != null) {
            backButton.setVisibility(isBackVisible() ? View.VISIBLE : View.GONE);
            // The share icon and the right title are never shown together
            shareIcon.setVisibility(isShareIconVisible() ? (rightTitle.getVisibility() == View.GONE ? View.VISIBLE : View.GONE) : View.GONE);
            rightTitle.setVisibility(isRightTitleVisible() && shareIcon.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Subclasses override these three hooks; by default only the back button is shown.
     */
    protected boolean isBackVisible() {
        return true;
    }

    public boolean isShareIconVisible() {
        return false;
    }

    public boolean isRightTitleVisible() {
        return false;
    }

    public RelativeLayout getToolbar() {
        return toolbar;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set in onCreateView, so that must have run first.
        unbinder.unbind();
    }

    @Override
    public View getView() {
        // Returns the cached view instead of the framework's, so the result stays non-null after
        // onDestroyView.
        return rootView;
    }

    public void setTitleRes(int stringId) {
        // The toolbar check assumes that any layout with a toolbar also has the title view.
        if (toolbar != null) {
            titleView.setText(getString(stringId));
        }
    }

    public void setTitle(String title) {
        if (toolbar != null) {
            titleView.setText(title);
        }
    }

    public void setBackTitleRes(int stringId) {
        if (getToolbar() != null) {
            backTitle.setText(getString(stringId));
        }
    }

    public void showLoading() {
        // The activity is passed only when showing; hideLoading dismisses with no context.
        LoadingDialogUtils.showLoading(getActivity());
    }

    public void hideLoading() {
        LoadingDialogUtils.dismissLoading();
    }

    public void showShortToastRes(final int resId) {
        // On the handler's thread the toast is shown at once; from any other thread it is posted
        // to run on that thread.
        if (Looper.myLooper() == handler.getLooper()) {
            ToastUtils.showToast(resId);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(resId);
                }
            });
        }
    }

    public void showShortToast(final String resId) {
        if (Looper.myLooper() == handler.getLooper()) {
            // The parameter holds message text despite its name; the cast selects the CharSequence
            // overload rather than the int one used by showShortToastRes.
            ToastUtils.showToast((CharSequence) resId);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast((CharSequence) resId);
                }
            });
        }
    }

    public void showLongToast(final String message) {
        if (Looper.myLooper() == handler.getLooper()) {
            ToastUtils.showLongToast(message);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showLongToast(message);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the concrete subclass name, so each screen reports separately; this
        // start pairs with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    public void startActivity(Class<?> cls) {
        // Passes a null bundle, so the activity starts with no extras.
        startActivityWithExtras(cls, null);
    }

    public void startActivityWithExtras(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Calls the Fragment method that takes an Intent, not this class's overload that takes a
        // Class.
        startActivity(intent);
    }
}
