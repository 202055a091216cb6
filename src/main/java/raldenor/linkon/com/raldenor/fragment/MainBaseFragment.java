/*
 * Base for main-screen fragments with the same toolbar height fix below Android 4.4 and the same
 * analytics page reporting. Unlike the login-checking base, it creates no API clients and does no
 * login check.
 */
package raldenor.linkon.com.raldenor.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import raldenor.linkon.com.raldenor.utils.DensityUtils;

/**
 * 主碎片基类
 *
 */
public abstract class MainBaseFragment extends Fragment {
    private RelativeLayout toolbar;

    /**
     * 适配低于4.4的toolbar高度
     */
    private void adjustToolbarHeight() {
        // 4.4以下
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && toolbar != null) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            // Sets a fixed 45 dp height in pixels, only below API 19 and only when the layout has
            // a toolbar view.
            layoutParams.height = DensityUtils.dpToPx(45.0F);
            toolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (RelativeLayout) view.findViewById(com.linkonworks.patientmanager.R.id.lk_toolbar);
        this.adjustToolbarHeight();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the runtime class, so each subclass is tracked on its own; onPause
        // closes the same page.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }
}
