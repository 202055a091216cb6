/*
 * Lets the logged-in user look up a patient by name and id and then ask to bind to that patient.
 * Commit checks both fields and queries patient/baseinfo. A found patient fills the result card
 * with the typed values and shows it; a miss or an error hides the card. Tapping the card opens a
 * text dialog for the relation, and confirming it posts family/bind with login details from
 * SPUtils and the name and id held in the card. On success a dialog that cannot be cancelled sets
 * result 101 and goes back, and BindActivity checks for 101 to reload its list.
 */
package raldenor.linkon.com.raldenor.activity;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;

import raldenor.linkon.com.raldenor.Model.BindBean;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.SearchPatientBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.widget.EditTextDialog;

/**
 * @Title 绑定亲友页面
 */
public class AddBindActivity extends BaseActivity{

    @BindView(R.id.act_add_bind_et_name)
    MaterialEditText mName;
    @BindView(R.id.act_add_bind_et_id)
    MaterialEditText mId;
    @BindView(R.id.act_add_bind_btn_commit)
    Button mCommit;
    @BindView(R.id.act_add_bind_tv_name)
    TextView mTvName;
    @BindView(R.id.act_add_bind_tv_id)
    TextView mTvId;
    /**
     * Result card. It is hidden after any failed or empty search and shown only after a search
     * returns a non-null xm, so the relation dialog is reachable only once a patient has been
     * found.
     */
    @BindView(R.id.act_add_bind_cv_add)
    CardView mAdd;

    /**
     * Trimmed inputs captured at the last commit. The search callback copies these, not the live
     * field text, into the result card.
     */
    private String patientName;
    private String patientId;
    /**
     * Created on first use and reused afterwards. Each show replaces its confirm listener instead
     * of adding another one.
     */
    private EditTextDialog editTextDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.act_add_bind;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.act_add_bind_title));
    }

    @OnClick({R.id.act_add_bind_btn_commit, R.id.act_add_bind_cv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_add_bind_btn_commit:
                validateAndSearch();
                break;
            case R.id.act_add_bind_cv_add:
                showRelationDialog();
                break;
            default:
                break;
        }
    }

    private void validateAndSearch() {
        patientName = mName.getText().toString().trim();
        patientId = mId.getText().toString().trim();
        // Name is checked before id, so with both fields empty only the empty-name toast appears
        // and no request is sent.
        if (TextUtils.isEmpty(patientName)) {
            showToast(R.string.act_add_bind_toast_empty_name);
        } else if (TextUtils.isEmpty(patientId)) {
            showToast(R.string.act_add_bind_toast_empty_id);
        } else {
            searchPatient();
        }
    }

    /**
     * Sends kh, xm and the stored token as query parameters. All three callback paths dismiss the
     * loading indicator that is shown before the call.
     */
    private void searchPatient() {
        HashMap<String, String> param = new HashMap<>();
        param.put("kh", patientId);
        param.put("xm", patientName);
        // 获取token
        String token = SPUtils.getString(this, "token");
        param.put("token", token);

        showLoading();
        ApiRequest.getInstance().getWithQuery("patient/baseinfo", param,
                SearchPatientBean.class, new ResultCallback<SearchPatientBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        mAdd.setVisibility(View.GONE);
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                        mAdd.setVisibility(View.GONE);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(SearchPatientBean searchPatientBean) {
                        dismissLoading();
                        // A successful response whose xm is null counts as "not found", and the
                        // card is hidden just as it is on failure.
                        if (searchPatientBean.getXm() == null) {
                            showToast("没有查询到您要添加的患者");
                            mAdd.setVisibility(View.GONE);
                        } else {
                            mAdd.setVisibility(View.VISIBLE);
                            // The card shows the submitted input values rather than fields from
                            // the response. bindFamily later reads these labels, so editing the
                            // inputs after a search has no effect until the next commit.
                            mTvName.setText(patientName);
                            mTvId.setText(patientId);
                        }
                    }
                });
    }

    /**
     * 提交绑定请求
     * @param relation 与患者的关系
     */
    private void bindFamily(String relation) {
        HashMap<String, String> param = new HashMap<>();
        // 获取当前登录的用户信息
        String loginId = SPUtils.getString(this, "login_kh");
        param.put("loginid", loginId);
        String loginName = SPUtils.getString(this, "login_xm");
        param.put("loginxm", loginName);
        // Maps the stored login type to flag. For example, type 1 sends "1", types 2 and 3 both
        // send "2", and any other value sends no flag at all.
        int loginType = SPUtils.getInt(this, "login_type");
        switch (loginType) {
            case 1:
                param.put("flag", "1");
                break;
            case 2:
            case 3:
                param.put("flag", "2");
                break;
            default:
                break;
        }
        // 需要绑定患者的名字
        param.put("bindxm", getTextOrEmpty(mTvName));
        // 需要绑定患者的ID
        param.put("bindid", getTextOrEmpty(mTvId));
        // 绑定类型
        param.put("bindtype", "1");

        param.put("relation", relation);

        showLoading();

        ApiRequest.getInstance().postBody("family/bind", param, BindBean.class,
                new ResultCallback<BindBean>() {
                    @Override
                    public void onNetworkUnavailable() {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(BindBean o) {
                        // Loading is dismissed before the success dialog opens, so the two never
                        // overlap.
                        dismissLoading();
                        showBindSuccessDialog();
                    }
                });
    }

    private void showRelationDialog() {
        if (editTextDialog == null) {
            editTextDialog = new EditTextDialog();
        }
        editTextDialog.show(getSupportFragmentManager(), "EditTextDialog");

        editTextDialog.setOnTextConfirmListener(new EditTextDialog.OnTextConfirmListener() {
            @Override
            public void onTextConfirm(final String text) {
                // The dialog closes before the bind request starts, so the loading indicator is
                // not shown behind it.
                editTextDialog.dismiss();
                bindFamily(text);
            }
        });
    }

    /**
     * 显示绑定请求提交后的提示对话框
     */
    private void showBindSuccessDialog() {
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.content(getString(R.string.act_add_bind_diglog_content))
                .btnNum(1)
                .title(getString(R.string.act_register_dialog_title))
                .btnText(new String[]{getString(R.string.act_register_dialog_btntext)})
                .show();

        // With both switches off, neither an outside touch nor back closes the dialog, so the
        // button is the only way out and the result is always set.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // BindActivity reloads its list only when this result code comes back for its
                // request code 100.
                setResult(101);
                onBackPressed();
            }
        });
    }
    /**
     * 如果输入的为空，输出空字符串
     */
    public String getTextOrEmpty(TextView textView) {
        // Checks the trimmed text but returns the raw text. For example, "  " gives "" while " Ann
        // " is returned with its spaces.
        return TextUtils.isEmpty(textView.getText().toString().trim()) ? "" : textView.getText().toString();
    }
}
