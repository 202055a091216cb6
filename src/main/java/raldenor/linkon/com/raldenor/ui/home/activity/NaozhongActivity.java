/*
 * Screen built from activity_naozhong with two text inputs and a button. Its binding class fills
 * the fields, and the button's clicks reach onViewClicked, which switches on the clicked view's
 * id.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class NaozhongActivity extends BaseActivity {

    @BindView(R.id.ed_shi)
    EditText edShi;
    @BindView(R.id.ed_fen)
    EditText edFen;
    @BindView(R.id.btn_open)
    Button btnOpen;


    @Override
    public int getLayoutId() {
        return R.layout.activity_naozhong;
    }


    @OnClick(R.id.btn_open)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:

                break;
        }
    }

    @Override
    public void initView() {

    }

}
