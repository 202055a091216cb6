/*
 * Hosts the detection report screen, whose content sits in a fragment declared in the layout. The
 * activity sets the title bar and unwinds that fragment's child back stack on back presses before
 * it leaves. It also renames its title whenever a TypeBean event is posted on the EventBus. It
 * registers with the bus in initView and unregisters in onDestroy, so events reach it only between
 * those two calls.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.support.v4.app.Fragment;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetectionReportActivity extends BaseActivity {

    //返回的时候，弹出栈后台，防止弹出的是fragment
    private Fragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.act_det_rep;
    }

    @Override
    public void initView() {
        //注册事件
        EventBus.getDefault().register(this);
        // The fragment is looked up once here and kept, because onBackPressed needs its child
        // fragment manager.
        fragment = getSupportFragmentManager().findFragmentById(R.id.act_det_rep);

        setTitleText(getString(R.string.test_report));
        // The "relation" extra picks the back label. It is true when the screen is opened from the
        // patient management grid, and absent or false means the information search label.
        if (getIntent().getBooleanExtra("relation", false)) {
            setBackText(getString(R.string.patient_manger));
        } else {
            setBackText(getString(R.string.fragment_home_function_tv_information_search));
        }
    }

    @Override
    public void onBackPressed() {
        // Pops one child entry while more than one remain, so the first child page stays and the
        // next back press closes the activity. With one or zero entries the default back behaviour
        // runs.
        if (fragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
            fragment.getChildFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleChange(TypeBean typeBean) {
        // Joining with an empty string turns a null name into the text "null" instead of passing
        // null.
        setTitleText("" + typeBean.getName());
    }
}
