/*
 * Fills the version label from the installed package's version name. It also wires two rows that
 * open the protocol and feedback screens through openActivity.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.activity.ProtocolActivity;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

/**
 * 关于我们：应用名称、版本号和简介；可查看服务协议、提交意见反馈。
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setTitleText("关于我们");
        ((TextView) findViewById(R.id.about_us_version)).setText("版本 " + versionName());
        findViewById(R.id.about_us_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ProtocolActivity.class);
            }
        });
        findViewById(R.id.about_us_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FeedBackActivity.class);
            }
        });
    }

    private String versionName() {
        // Both a null versionName and a failed package lookup fall back to 1.0, so the caller
        // always gets a non-null string.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "1.0" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0";
        }
    }
}
