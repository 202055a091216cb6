/*
 * Shows and edits the signed-in patient's profile: nickname, sex, birthday, real name, ID number
 * and avatar. initViews builds the sex options and the Save handler, then loadPatientInfo fetches
 * the record for the stored user id, caches account details and a login_type in SPUtils, and fills
 * the views through showProfile. Row taps read login_type to decide whether the sex and birthday
 * pickers open or a not-editable toast appears, and picked values go into the shared profileParams
 * map. Save either uploads a newly chosen avatar first and then calls submitProfile, or calls
 * submitProfile directly; submitProfile validates the form, posts profileParams, broadcasts the
 * new name over EventBus and closes the screen.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import raldenor.linkon.com.raldenor.View.ReportDialog;
import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.api2.PatientDataApi;
import raldenor.linkon.com.raldenor.bean.ReportBean;
import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.NameBean;
import raldenor.linkon.com.raldenor.ui.mine.bean.UpdateUserSuccessBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.CodeTextUtils;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.FileUploader;
import raldenor.linkon.com.raldenor.utils.LKUtils;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.PasswordValidator;
import raldenor.linkon.com.raldenor.utils.SPUtils;
import raldenor.linkon.com.raldenor.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.PermissionRequest;

public class MineActivity extends BaseActivity {
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rel_sex)
    RelativeLayout relSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.rel_realname)
    RelativeLayout relRealname;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rel_name)
    RelativeLayout relName;
    /**
     * Request code checked in onActivityResult; a result with data under this code replaces the
     * nickname text.
     */
    private int nameRequestCode = 300;
    private List<ReportBean> sexOptions;
    private ReportDialog sexDialog;
    private TimePickerView birthdayPicker;
    private PatientDataApi dataHelper;
    private TextView save;
    /**
     * Holds only values the user actually picked (sex, birthday, headshot) plus nickname, username
     * and, when editable, real name and ID. It lives as long as the activity, so a value picked
     * before an earlier failed save is still sent on the next one.
     */
    HashMap<String, String> profileParams;
    private String draftName = "";
    private String draftSex = "";
    /**
     * Stays empty until the image selector returns a path. A non-empty value makes Save upload the
     * avatar first and makes the success event carry uploadedHeadId.
     */
    private String selectedImagePath = "";
    private String uploadedHeadId = "";
    FileUploader imageUploader = new FileUploader();

    private void showBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        // The wheel starts at the shown birthday, parsed as yyyy-MM-dd; with nothing shown it
        // starts at today.
        if (!TextUtils.isEmpty(tvBirthday.getText().toString().trim()))
            selectedDate.setTime(DateUtils.parseDate(tvBirthday.getText().toString().trim(), "yyyy-MM-dd"));
        else
            selectedDate.setTime(DateUtils.getCurrentDate("yyyy-MM-dd"));

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        // The range ends at the current moment, so a future birthday cannot be picked.
        Calendar endDate = Calendar.getInstance();

        // A new picker is built on every call, so it always opens at the latest shown date. It
        // shows only the year, month and day columns.
        birthdayPicker = new TimePickerView.Builder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String birthday = DateUtils.formatDate(date, "yyyy-MM-dd");
                tvBirthday.setText(birthday);
                // Only a picked date reaches profileParams; a birthday loaded from the server is
                // shown but is not sent back unless the user picks it again.
                profileParams.put("birthday", birthday);

            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(
                        getString(R.string.pickerview_year), getString(R.string.pickerview_month), getString(R.string.pickerview_day), null, null, null).setDividerColor(-12303292).setContentSize(20).setDate(selectedDate).setRangDate(startDate, endDate).build();

    }

    void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Fetches the patient record for the user_id stored in SPUtils behind a progress dialog that
     * each callback dismisses. It runs from initViews and again when request 301 returns result
     * 302.
     */
    public void loadPatientInfo() {
        HashMap<String, String> kh = new HashMap<>();
        kh.put("userid", SPUtils.getString(this, "user_id"));
        showProgressDialog();
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", kh, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
            @Override
            public void onNetworkUnavailable() {
                dismissProgress();
            }

            @Override
            public void onFailure(String errMsg) {
                dismissProgress();
            }

            @Override
            public void onSuccess(UserInfoByUserIdBean userInfoByUserIdBean) {
                dismissProgress();
                SPUtils.putString(MineActivity.this, "login_phone", userInfoByUserIdBean.getUsername());

                // An empty card number leaves any login_kh stored earlier in place; uploadAvatar
                // builds its upload query from this value.
                if (!TextUtils.isEmpty(userInfoByUserIdBean.getKh()))
                    SPUtils.putString(MineActivity.this, "login_kh", userInfoByUserIdBean.getKh());
                // login_type comes from qyzt: empty or 0 gives 2, and 5 gives 3. Values 1 to 4 and
                // 7 to 9 give 1 and lock the real-name and ID fields. Any other value leaves the
                // stored login_type unchanged. For example, qyzt 8 stores 1, so onClick answers
                // sex and birthday taps with a toast.
                if (TextUtils.isEmpty(userInfoByUserIdBean.getQyzt())) {
                    SPUtils.putInt(MineActivity.this, "login_type", 2);
                } else {
                    switch (userInfoByUserIdBean.getQyzt()) {
                        case "0": {
                            setRightText("保存");
                            SPUtils.putInt(MineActivity.this, "login_type", 2);
                            break;
                        }
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                        case "9": {
                            etRealName.setFocusable(false);
                            etIdCard.setFocusable(false);
                            SPUtils.putInt(MineActivity.this, "login_type", 1);
                            break;
                        }
                        case "5": {
                            setRightText("保存");
                            SPUtils.putInt(MineActivity.this, "login_type", 3);
                            break;
                        }
                    }

                }
                // Whatever qyzt says, an existing name or card number also locks both fields, and
                // that later keeps submitProfile from sending them.
                if (!TextUtils.isEmpty(userInfoByUserIdBean.getXm()) || !TextUtils.isEmpty(userInfoByUserIdBean.getKh())) {
                    etRealName.setFocusable(false);
                    etIdCard.setFocusable(false);
                }
                showProfile(userInfoByUserIdBean.getNickname(), userInfoByUserIdBean.getHeadshot(), "", userInfoByUserIdBean.getXb(), userInfoByUserIdBean.getCsrq(), userInfoByUserIdBean.getXm(), userInfoByUserIdBean.getKh());
            }
        });
    }

    // 继续执行传入的请求
    void runAction(PermissionRequest action) {
        action.proceed();
    }

    /**
     * Each optional field is applied only when it is non-empty and not the literal text null, so a
     * missing value keeps what the view already shows. Real name and ID are always written, even
     * when empty.
     */
    public void showProfile(String username, String headshot, String height, String sex, String birthday, String truename, String idcard) {


        if (!TextUtils.isEmpty(username) && !"null".equals(username) && !"".equals(username)) {
            etName.setText(username);
        }
        if (!TextUtils.isEmpty(sex) && !"null".equals(sex) && !"".equals(sex)) {
            // The server's sex code is turned into display text; the code sent on save comes only
            // from the sex dialog.
            String s = CodeTextUtils.getGenderText(sex);
            tvSex.setText(s);
        }
        if (!TextUtils.isEmpty(birthday) && !"null".equals(birthday) && !"".equals(birthday)) {
            tvBirthday.setText(birthday);
        }

        if (!TextUtils.isEmpty(headshot) && !"null".equals(headshot) && !"".equals(headshot)) {
            // The avatar is loaded by its stored id with the saved token added as a query
            // parameter, centre-cropped, with loading and error drawables.
            Glide.with(this).load("https://api.ps.health-app.example/ihealth/v1/upload/images/" + headshot + "?token=" + SPUtils.getString(getApplicationContext(), "token")).asBitmap().centerCrop().placeholder(R.drawable.img_loading).error(R.drawable.img_load_error).into(imgHead);

        }
        etRealName.setText(truename);
        etIdCard.setText(idcard);

    }

    /**
     * Runs the blocking upload on a new thread and sends the file at selectedImagePath under the
     * stored login_kh. On statusCode 1 the first fileids entry becomes both uploadedHeadId and the
     * headshot parameter, and then submitProfile runs. Any other status or a response that does
     * not parse dismisses the loading dialog and shows a toast without submitting.
     */
    public void uploadAvatar(final String headUrl) {
        LoadingDialogUtils.showLoading(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String urls = "https://api.ps.health-app.example/ihealth/v1/upload/from/images?username=" + SPUtils.getString(MineActivity.this, "login_kh") + "&source=4";
                AppLog.log("position", "url----" + urls);

                String response = imageUploader.uploadFile(MineActivity.this, urls, selectedImagePath);
                AppLog.log("position", "正面" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if ("1".equals(object.getString("statusCode"))) {
                        LoadingDialogUtils.dismissLoading();
                        JSONArray array = object.getJSONArray("fileids");
                        // Only the first id is read; the selector is set up for a single image.
                        String id = array.get(0).toString();
                        uploadedHeadId = id;
                        profileParams.put("headshot", id);
                        submitProfile();
                    } else {
                        LoadingDialogUtils.dismissLoading();
                        showToast("图片上传失败，请重新选择上传");

                    }
                } catch (JSONException e) {
                    LoadingDialogUtils.dismissLoading();
                    showToast("上传异常请重新提交");
                    e.printStackTrace();

                }
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        setTitleText(getString(R.string.essential_information));
        setBackText(getString(R.string.title_mine));

        // Each option pairs the id sent as sex with its label. The dialog's position indexes this
        // list, so the order here is the order shown.
        sexOptions = new ArrayList<>();
        dataHelper = new PatientDataApi(this);
        profileParams = new HashMap<>();

        setRightText("保存");
        save = getRightTextView();

        loadPatientInfo();

        sexOptions.add(new ReportBean("1", "男"));
        sexOptions.add(new ReportBean("2", "女"));
        sexOptions.add(new ReportBean("0", "未知"));

        // Shadows are applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LKUtils.setShadow(relName, 8);
            LKUtils.setShadow(relSex, 8);
            LKUtils.setShadow(relBirthday, 8);
            LKUtils.setShadow(relRealname, 8);
        }

        {
            // Save sits in the title bar's right text view.
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLog.log(selectedImagePath.length() + "--");
                    // 选择了新头像时先上传图片，再提交资料
                    if (selectedImagePath.length() > 0)
                        uploadAvatar(selectedImagePath);
                    else {
                        submitProfile();
                    }
                }
            });
        }
    }

    /**
     * Validates the form, then posts profileParams. Nickname, sex and birthday are required. Real
     * name and ID must be given together, and a given ID must pass isValidIdCard, or the ID text
     * is selected for correction. Each failure shows a toast and returns before any request is
     * made.
     */
    public void submitProfile() {

        final String name = etName.getText().toString().trim();
        final String sex = tvSex.getText().toString().trim();
        final String birthday = tvBirthday.getText().toString().trim();
        final String truename = etRealName.getText().toString().trim();
        final String idcard = etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("昵称不能为空");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            showToast("性别不能为空");
            return;
        }
        if (TextUtils.isEmpty(birthday)) {
            showToast("出生日期不能为空");
            return;
        }
        if (!TextUtils.isEmpty(truename) && TextUtils.isEmpty(idcard)) {
            showToast("身份证号码不能为空");
            return;
        }
        if (!TextUtils.isEmpty(idcard)) {
            if (TextUtils.isEmpty(truename)) {
                showToast("真实姓名不能为空");
                return;
            }
            if (!PasswordValidator.isValidIdCard(idcard)) {
                showLongToast("请输入有效的身份证号码");
                setEditTextSelection(etIdCard, idcard);
                return;
            }
        }
        // Fields locked by loadPatientInfo are unfocusable and are left out, so only editable real
        // name and ID are sent. The sex text above is only checked for presence; the sex value
        // sent is the code put in by the dialog.
        if (etRealName.isFocusable()) {
            profileParams.put("idcard", idcard);
            profileParams.put("truename", truename);
        }

        profileParams.put("nickname", name);
        // username is the login_phone cached by the last loadPatientInfo.
        profileParams.put("username", SPUtils.getString(this, "login_phone"));

        ApiRequest.getInstance().postBody("accountinfo/addupdatemyaccountinfo", profileParams, UpdateUserSuccessBean.class, new ResultCallback<UpdateUserSuccessBean>() {
            @Override
            public void onNetworkUnavailable() {
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onFailure(String errMsg) {
                AppLog.log("position", "errMsg" + errMsg.toString());
                showToast(errMsg);
            }

            @Override
            public void onSuccess(UpdateUserSuccessBean response) {
                showToast("个人信息修改成功");
                AppLog.log("position", "onSuccess" + response.toString());

                NameBean nameBean = new NameBean();
                nameBean.setName(name);
                // img_url is set only when an avatar was chosen on this screen; otherwise the
                // event carries just the name.
                if (selectedImagePath.length() > 0) {
                    nameBean.setImg_url(uploadedHeadId);
                }
                EventBus.getDefault().post(nameBean);
                finish();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A nickname result under nameRequestCode and the 301/302 reload exclude each other, but
        // the image-selector check below runs on its own.
        if (requestCode == nameRequestCode && data != null) {
            etName.setText(data.getStringExtra("content"));
        } else if (requestCode == 301 && resultCode == 302) {
            loadPatientInfo();
        }
        if (requestCode == 1002 &&
                resultCode == RESULT_OK && data != null) {
            //获取选择器返回的数据
            List<String> images = data.getStringArrayListExtra("select_result");
            // Only the first path is kept. It is shown at once as a preview, while the upload
            // waits until Save.
            selectedImagePath = images.get(0);
            Glide.with(this).load(images.get(0)).asBitmap().centerCrop().placeholder(R.mipmap.imageselector_photo).dontAnimate().into(imgHead);
            for (String path : images) {
                Log.i("ImagePathList", path);
            }
        }
    }

    @OnClick({R.id.rel_name, R.id.rel_sex, R.id.rel_birthday, R.id.rel_realname, R.id.img_head})
    public void onClick(View view) {
        // login_type is read fresh on every tap. Type 1 gets the not-editable toast for the four
        // rows. Types 2 and 3 open the sex dialog or the birthday picker, and name and real-name
        // taps do nothing for them because those are typed into the EditTexts. Other type values
        // do nothing. The avatar tap goes to AvatarPicker whatever the type.
        int type = SPUtils.getInt(this, "login_type");
        switch (view.getId()) {
            case R.id.rel_name:
                switch (type) {
                    case 1:
                        showToast(getString(R.string.toast_sign_contract_patient_message_can_not_modification));
                        break;
                }
                break;
            case R.id.rel_sex:
                switch (type) {
                    case 1:
                        showToast(getString(R.string.toast_sign_contract_patient_message_can_not_modification));
                        break;
                    case 2:
                    case 3:
                        // The dialog is created once and reused. A selection writes the option id
                        // to profileParams and its label to tvSex.
                        if (sexDialog == null) {
                            sexDialog = new ReportDialog(this, "请选择性别", sexOptions, new ReportDialog.ReportItemListener() {
                                @Override
                                public void onItemSelected(int position) {

                                    AppLog.log("position", "性别" + sexOptions.get(position).getId());
                                    profileParams.put("sex", sexOptions.get(position).getId());
                                    tvSex.setText(sexOptions.get(position).getName());
                                }
                            });
                        }
                        sexDialog.show();
                        break;
                }

                break;
            case R.id.rel_birthday:
                switch (type) {
                    case 1:
                        showToast(getString(R.string.toast_sign_contract_patient_message_can_not_modification));
                        break;
                    case 2:
                    case 3:
                        showBirthdayPicker();
                        birthdayPicker.show();
                        break;
                }
                break;
            case R.id.rel_realname:
                switch (type) {
                    case 1:
                        showToast(getString(R.string.toast_sign_contract_patient_message_can_not_modification));
                        break;
                }
                break;
            case R.id.img_head:
                AvatarPicker.pick(this);
                break;
        }
    }

    /**
     * Image loader given to the selector so its thumbnails load through Glide, centre-cropped,
     * with the selector's placeholder.
     */
    public class GlideLoader implements com.yancy.imageselector.ImageLoader {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).asBitmap().centerCrop().placeholder(R.mipmap.imageselector_photo).into(imageView);

        }
    }

    // 打开图片选择器选择头像
    void openImageSelector() {
        // Sets up a single-image picker with a camera entry and a square crop to 200 by 200
        // pixels, using the blue and white theme colours for the toolbar and title.
        com.yancy.imageselector.ImageConfig imageConfig
                = new com.yancy.imageselector.ImageConfig.Builder(
                new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.blue))
                .titleBgColor(getResources().getColor(R.color.blue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .crop(1,1,200,200)
                .singleSelect()
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .build();

        com.yancy.imageselector.ImageSelector.open(MineActivity.this, imageConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission outcomes are passed to AvatarPicker along with the request code and grant
        // results.
        AvatarPicker.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }
}
