/*
 * Hosts the medical records screen in a layout-declared fragment. Back presses unwind that
 * fragment's child back stack first, and EventBus TypeBean events switch the title. Unlike the
 * detection report screen, the title comes from the event's numeric type, not its name.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.support.v4.app.Fragment;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.bean.TypeBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalRecordsActivity extends BaseActivity {

    //返回的时候，弹出栈后台，防止弹出的是fragment
    private Fragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.act_med_rec;
    }

    @Override
    public void initView() {
        //注册事件
        EventBus.getDefault().register(this);
        setTitleText("就诊记录");
        // Kept so onBackPressed can reach the fragment's child back stack.
        fragment = getSupportFragmentManager().findFragmentById(R.id.act_med_rec);
    }

    @Override
    public void onBackPressed() {
        // More than one child entry pops back one page, and one or none closes the activity.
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
        // Each known type maps to a fixed title: 1 is the records list, 2 a record's detail, 3 the
        // cost breakdown. Any other type leaves the current title as it is.
        switch (typeBean.getType()) {
            case 1:
                setTitleText("就诊记录");
                break;
            case 2:
                setTitleText("就诊记录详情");
                break;
            case 3:
                setTitleText("费用明细");
                break;
        }
    }
}
