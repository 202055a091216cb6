/*
 * Shared base for fragments that need a signed-in user. Once the view exists, it finds the toolbar
 * and, below Android 4.4, fixes its height. Once the activity exists, it opens the login screen
 * and finishes the activity when stored preferences say a login is needed, then builds the two API
 * clients that subclasses use. Page visits are reported to analytics between onResume and onPause
 * under the concrete subclass's class name.
 */
package raldenor.linkon.com.raldenor.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import raldenor.linkon.com.raldenor.api2.PatientDataApi;
import raldenor.linkon.com.raldenor.api2.UserApi;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.utils.DensityUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;
import raldenor.linkon.com.raldenor.utils.ToastUtils;

/**
 * 碎片基类
 *
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Created along with the fragment, so it is bound to the looper of the thread that constructed
     * it, normally the main thread.
     */
    private Handler handler = new Handler();
    protected UserApi userApi;
    private RelativeLayout toolbar;
    protected PatientDataApi patientDataApi;

    /**
     * 适配低于4.4的toolbar高度
     */
    private void adjustToolbarHeight() {
        // 4.4以下
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && toolbar != null) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            // Below API 19 the toolbar gets a fixed 45 dp height, converted to pixels for the
            // screen density.
            layoutParams.height = DensityUtils.dpToPx(45.0F);
            toolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the layout has no view with this id the field stays null and the height fix is
        // skipped.
        toolbar = (RelativeLayout) view.findViewById(com.linkonworks.patientmanager.R.id.lk_toolbar);
        this.adjustToolbarHeight();
    }


    /**
     * 显示Toast
     */
    public void showToast(String message) {
        // When the caller is already on the handler's thread, the toast is shown at once; from any
        // other thread it is posted there.
        if (Looper.myLooper() == handler.getLooper()) {
            ToastUtils.showText(message);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showText(message);
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        checkLoginAndInit(savedInstanceState);
    }

    public void checkLoginAndInit(Bundle savedInstanceState) {
        //判断是否需要登陆
        if (SharedPrefsUtils.IsneedLoginOut(getActivity())) {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
        // Both clients are created whether or not the login redirect ran, and they hold the
        // application context rather than the activity.
        patientDataApi = new PatientDataApi(getActivity().getApplicationContext());
        userApi = new UserApi(getActivity().getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
