/*
 * Reads the name, ID number and two image file ids from the launching Intent, shows the ID number
 * masked, and loads each image from the upload endpoint with the stored token; the confirm button
 * only closes the screen.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 信息审核中：实名签约资料已提交、正在审核。显示提交的姓名、身份证号（中间打码）和两张身份证照片
 * （按文件 id 取图）。
 */
public class InfoExamineIngActivity extends BaseActivity {
    private static final String IMAGE_URL = "https://api.ps.health-app.example/ihealth/v1/upload/images/";

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_examine_ing;
    }

    @Override
    public void initView() {
        setTitleText("信息审核中");
        String name = getIntent().getStringExtra("name");
        String idcard = getIntent().getStringExtra("idcard");
        ((TextView) findViewById(R.id.info_examine_name)).setText(TextUtils.isEmpty(name) ? "" : name);
        ((TextView) findViewById(R.id.info_examine_idcard)).setText(maskIdCard(idcard));
        // A missing file id makes loadImage return at once, so that ImageView keeps whatever its
        // layout gives it.
        loadImage(getIntent().getStringExtra("frontfileid"), (ImageView) findViewById(R.id.info_examine_front));
        loadImage(getIntent().getStringExtra("thebackfileid"), (ImageView) findViewById(R.id.info_examine_back));
        findViewById(R.id.info_examine_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadImage(String fileId, ImageView target) {
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        // The token travels in the query string: for file id abc the request goes to IMAGE_URL +
        // "abc?token=" followed by the stored token.
        String url = IMAGE_URL + fileId + "?token=" + SPUtils.getString(this, "token");
        // The same placeholder appears while loading and when the load fails.
        Glide.with(this).load(url).placeholder(R.drawable.own_image_placeholder)
                .error(R.drawable.own_image_placeholder).centerCrop().into(target);
    }

    /**
     * Keeps the first 6 and last 4 characters, e.g. "110101********1234".
     */
    static String maskIdCard(String idcard) {
        if (TextUtils.isEmpty(idcard)) {
            return "";
        }
        // An ID of 10 characters or fewer is returned unmasked, because keeping the first 6 and
        // the last 4 would leave nothing to hide.
        if (idcard.length() <= 10) {
            return idcard;
        }
        StringBuilder masked = new StringBuilder(idcard.substring(0, 6));
        // One star replaces each character between index 6 and length minus 4; a 15-character ID
        // gives 6 kept, 5 stars, 4 kept.
        for (int i = 6; i < idcard.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idcard.substring(idcard.length() - 4)).toString();
    }
}
