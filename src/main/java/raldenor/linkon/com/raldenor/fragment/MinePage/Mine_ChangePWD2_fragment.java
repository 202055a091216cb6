/*
 * Change-password form with old, new and confirmation fields. A tap on the OK button checks that
 * new and confirmation match and that the new password differs from the old one, then calls
 * UserApi.modifyPassword. On success the stored password and token are blanked, all tracked
 * activities are finished and the login screen opens. On failure the error is shown and all three
 * fields are cleared.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.api2.ResultCallback;
import raldenor.linkon.com.raldenor.api2.UserApi;
import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.common.activity.LoginActivity;
import raldenor.linkon.com.raldenor.utils.ActivityStackManager;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.utils.SharedPrefsUtils;

public class Mine_ChangePWD2_fragment extends BaseFragment implements View.OnClickListener {
    TextView titleView;
    Button okButton;
    EditText oldPwdInput;
    EditText newPwdInput;
    EditText confirmPwdInput;
    UserApi pwdService;

    private void clearInputs() {
        //确认修改参数重置
        oldPwdInput.setText("");
        newPwdInput.setText("");
        confirmPwdInput.setText("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_changepwd2_fragment, container, false);
        titleView = (TextView) getActivity().findViewById(R.id.title);
        okButton = (Button) view.findViewById(R.id.btn_ok);
        oldPwdInput = (EditText) view.findViewById(R.id.changepwd_oldpwd);
        newPwdInput = (EditText) view.findViewById(R.id.changepwd_newpwd);
        confirmPwdInput = (EditText) view.findViewById(R.id.changepwd_newpwd_verification);
        pwdService = new UserApi(getActivity());
        bindListeners();
        return view;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void bindListeners() {
        okButton.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                // This match is exact, but the next check trims. So new "abc " with confirmation
                // "abc" is rejected as different, while old "abc" with new "abc " is rejected as
                // the same. Three empty fields pass this check and fail the next.
                if(!newPwdInput.getText().toString().equals(confirmPwdInput.getText().toString())){
                    Toast.makeText(getActivity(), "两次输入的密码不同，请重新输入", Toast.LENGTH_SHORT).show();
                }else if (newPwdInput.getText().toString().trim().equals(oldPwdInput.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "新密码不能与旧密码相同", Toast.LENGTH_SHORT).show();
                } else {
                    submitChange();
                }
                break;
        }
    }

    private void submitChange() {
        // The confirmation text is sent as the new password, and the check above already made it
        // exactly equal to the new field.
        pwdService.modifyPassword(oldPwdInput.getText().toString(), confirmPwdInput.getText().toString(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The success result is cast to String, so the callback must deliver one.
                handleChangeSuccess((String) result);
            }

            @Override
            public void onFailure(String err) {
                Toast.makeText(getActivity(),err,Toast.LENGTH_SHORT).show();
                clearInputs();
            }

            public  void handleChangeSuccess(String json) {
                Toast.makeText(getActivity(), "密码修改成功,请重新登陆", Toast.LENGTH_SHORT).show();
                clearInputs();
                // user_pwd is blanked through SPUtils here and blanked again through
                // SharedPrefsUtils after LoginActivity is started.
                SPUtils.putString(getContext(), "user_pwd", "");//清除密码
                SPUtils.putString(getContext(), "token", "");
                // Tracked activities are finished first, and only then is LoginActivity started
                // from this fragment's context.
                ActivityStackManager.getInstance().finishAll();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                SharedPrefsUtils.putString(getContext(), "user_pwd", "");//清除密码
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
