/*
 * Collects a front and a back ID card photo, uploads both on a background thread and submits the
 * two returned file ids. The submission also carries the name and ID number passed in the intent,
 * and success opens UpCardStstusActivity. pickTarget is the shared state: a click sets it before
 * the permission check, and onActivityResult reads it to decide which slot and preview receive the
 * chosen path. The submit click runs only when both paths are set. Uploads run in order, front
 * then back, and submission happens only after both succeed.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.linkonworks.patientmanager.R;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.bean.InititteBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.FileUploader;
import raldenor.linkon.com.raldenor.utils.LoadingDialogUtils;
import raldenor.linkon.com.raldenor.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传身份证图片
 */

public class UpIdCardActivity extends BaseActivity {
    @BindView(R.id.id_card_mal)
    ImageView idCardMal;
    @BindView(R.id.id_card_nomal)
    ImageView idCardNomal;
    @BindView(R.id.lin_to_details)
    LinearLayout linToDetails;
    private ArrayList<String> imagePaths;
    /**
     * 0 means no slot has been chosen yet, 1 the front image and 2 the back image.
     */
    private int pickTarget = 0;
    /**
     * Local path of the chosen front image; it stays empty until a selection arrives and is
     * checked before upload.
     */
    private String frontImagePath = "";
    private String backImagePath = "";
    private String realName = "";
    private String idCardNumber = "";
    FileUploader fileUploader = new FileUploader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_id_card;
    }

    @Override
    public void initData() {
        setTitleText("上传身份信息");
        imagePaths = new ArrayList<>();
        realName = getIntent().getStringExtra("name");
        idCardNumber = getIntent().getStringExtra("idcard");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1002 with a successful result and data. Only the first path is
        // used, which fits the single-select picker and assumes the list is not empty.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && null != data) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pickTarget == 1) {
                frontImagePath = pathList.get(0);
                Glide.with(this).load(pathList.get(0)).placeholder(R.mipmap.imageselector_photo).centerCrop().into(idCardMal);
            }
            if (pickTarget == 2) {
                backImagePath = pathList.get(0);
                Glide.with(this).load(pathList.get(0)).placeholder(R.mipmap.imageselector_photo).centerCrop().into(idCardNomal);
            }
            for (String path : pathList) {
                Log.i("ImagePathList", path);
            }
        }
    }

    /**
     * Continues the pending permission request by calling proceed on it.
     */
    void runAction(permissions.dispatcher.PermissionRequest action) {
        action.proceed();
    }
    /**
     * Each upload response is parsed as JSON and counts as a success only when "statusCode" is
     * "1". The first entry of "fileids" is then taken, and the back image is uploaded only after
     * the front succeeds. The loading dialog is dismissed before the back reply is parsed and in
     * each failure branch.
     */
    public void uploadIdCardImages(final String frontImagePath, final String backImagePath) {
        LoadingDialogUtils.showLoading(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The upload address carries the stored "login_kh" value as the username parameter
                // and a fixed source value.
                String FILE_UPLOAD_URL = "https://api.upload.example/ihealth/v1/upload/from/images?username=" + SPUtils.getString(UpIdCardActivity.this, "login_kh") + "&source=4";
                AppLog.log("position", "url----" + FILE_UPLOAD_URL);
                String frontResult = fileUploader.uploadFile(UpIdCardActivity.this, FILE_UPLOAD_URL, frontImagePath);
                AppLog.log("position", "正面" + frontResult);
                try {//正面
                    JSONObject json = new JSONObject(frontResult);
                    String frontCode = json.getString("statusCode");
                    if ("1".equals(frontCode)) {
                        AppLog.log("position", "正面图片id" + json.getJSONArray("fileids").get(0).toString());
//反面
                        String backResult = fileUploader.uploadFile(UpIdCardActivity.this, FILE_UPLOAD_URL, backImagePath);
                        AppLog.log("position", "反面" + backResult);
                        LoadingDialogUtils.dismissLoading();
                        try {
                            JSONObject json1 = new JSONObject(backResult);
                            String backCode = json1.getString("statusCode");
                            if ("1".equals(backCode)) {
                                AppLog.log("position", "反面图片id" + json1.getJSONArray("fileids").get(0).toString());
                                // The arguments here are the server file ids from both replies,
                                // not local paths, and submitIdCard runs on this background
                                // thread.
                                submitIdCard(json.getJSONArray("fileids").get(0).toString(), json1.getJSONArray("fileids").get(0).toString());
                            } else {
                                showMessage("反面图片上传失败，请重新选择上传");
                            }

                        } catch (JSONException e) {
                            LoadingDialogUtils.dismissLoading();
                            showMessage("上传异常请重新提交");
                            e.printStackTrace();
                        }
                    } else {
                        LoadingDialogUtils.dismissLoading();
                        showMessage("正面图片上传失败，请重新选择上传");
                    }

                } catch (JSONException e) {
                    LoadingDialogUtils.dismissLoading();
                    showMessage("上传异常请重新提交");
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sends the user id, name, ID number, both file ids and "login_kh" as sjh. A network error or
     * failure only shows a message, so the user stays on this screen and can retry.
     */
    public void submitIdCard(String frontImagePath, String backImagePath) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SPUtils.getString(this, "user_id"));
        map.put("name", realName);
        map.put("idcard", idCardNumber);
        map.put("frontfileid", frontImagePath);
        map.put("thebackfileid", backImagePath);
        map.put("sjh", SPUtils.getString(this, "login_kh"));
        ApiRequest.getInstance().postBody("initiateBindMobile/initiate", map, InititteBean.class, new ResultCallback<InititteBean>() {
            @Override
            public void onNetworkUnavailable() {
                showMessageRes(R.string.toast_network_error);
            }

            @Override
            public void onFailure(String message) {
                showMessage(message);
            }

            @Override
            public void onSuccess(InititteBean result) {
                // On success the status screen replaces this one.
                Intent intent = new Intent();
                intent.setClass(UpIdCardActivity.this, UpCardStstusActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IdCardPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The two image views each set pickTarget and then go through the permission check. The
     * details row validates before uploading.
     */
    @OnClick({R.id.id_card_mal, R.id.id_card_nomal, R.id.lin_to_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_mal:
                pickTarget = 1;
                IdCardPermissions.checkAndRequestPermissions(this);
                break;
            case R.id.id_card_nomal:
                pickTarget = 2;
                IdCardPermissions.checkAndRequestPermissions(this);
                break;
            case R.id.lin_to_details:
                // The front image is checked before the back, so only one missing-image message
                // shows at a time. A path equal to the text "null" is rejected like an empty one.
                if (TextUtils.isEmpty(frontImagePath) || "".equals(frontImagePath) || "null".equals(frontImagePath)) {
                    showMessage("请上传身份证正面照片");
                } else if (TextUtils.isEmpty(backImagePath) || "".equals(backImagePath)|| "null".equals(backImagePath)) {
                    showMessage("请上传身份证反面照片");
                } else {
                    uploadIdCardImages(frontImagePath, backImagePath);
                }
                break;
        }
    }

    /**
     * Opens the image selector in single-select mode with the camera option, blue title colours,
     * and pictures saved under "/ImageSelector/Pictures".
     */
    void openImageSelector() {
        ImageConfig imageConfig
                = new ImageConfig.Builder(
                new GlideLoader())
                .steepToolBarColor(getResources().getColor(R.color.blue))
                .titleBgColor(getResources().getColor(R.color.blue))
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.white))
                .singleSelect()
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .build();
        com.yancy.imageselector.ImageSelector.open(this, imageConfig);
    }

    /**
     * Only delegates to showPermissionDenied.
     */
    void startImagePicking() {
        showPermissionDenied();
    }

    /**
     * Loads selector thumbnails with the same placeholder and centre crop as the previews in
     * onActivityResult.
     */
    public class GlideLoader implements ImageLoader {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).placeholder(R.mipmap.imageselector_photo).centerCrop().into(imageView);
        }
    }

}
