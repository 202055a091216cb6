/*
 * Shows the registration-success screen. It reads a telephone and password from the starting
 * intent, and when the start button is tapped it passes both on to ChooseSexActivity and closes
 * itself.
 */
package raldenor.linkon.com.raldenor.activity;

import android.content.Intent;

import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity {
    private String telephone;
    private String password;

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_success;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        telephone = intent.getStringExtra("telephone");
        password = intent.getStringExtra("password");
    }

    @OnClick(R.id.btn_start_a_healthy_journey)
    public void onClick() {
        Intent intent=new Intent(this,ChooseSexActivity.class);
        intent.putExtra("telephone",telephone);
        intent.putExtra("password",password);
        startActivity(intent);
        // Finishing this activity removes the success screen, so going back from the next screen
        // does not return here.
        finish();
    }
}
