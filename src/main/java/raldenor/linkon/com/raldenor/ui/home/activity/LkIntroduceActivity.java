/*
 * Shows an introduction page in a WebView with a loading bar, and offers three actions: close,
 * call a hotline after a confirm dialog, or open the signing application screen. initView sets up
 * the WebView, attaches the two client classes and starts loading a fixed image URL. Each progress
 * change from ProgressChromeClient is wrapped in a Message and handled by progressHandler, which
 * updates the ProgressBar. The call path runs from the lin_online click to showCallDialog and then
 * to CallPhonePermissionHelper, with permission results routed back through
 * onRequestPermissionsResult.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class LkIntroduceActivity extends BaseActivity {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.lin_online)
    LinearLayout linOnline;
    @BindView(R.id.lin_open_qianyue)
    LinearLayout linOpenQianyue;
    @BindView(R.id.seller_details_prob)
    ProgressBar sellerDetailsProb;
    @BindView(R.id.webview_release)
    WebView webviewRelease;
    private WebSettings webSettings;
    /**
     * Message.what tag shared by ProgressChromeClient and progressHandler; the handler ignores
     * messages with any other what.
     */
    private final int progressMessageWhat = 200;
    /**
     * The two string parts are joined when the instance is created; initView loads the result
     * once.
     */
    private String url = "http://tasks.example/" + "scheduler/css/img/C68FC6E15C061AA61A65.png";
    com.flyco.animation.BounceEnter.BounceTopEnter onlineDialogIn;
    com.flyco.animation.SlideExit.SlideBottomExit onlineDialogOut;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lk_introduce;
    }

    @Override
    public void initView() {
        setTitleText("安和介绍");
        setBackText(getString(R.string.health_manger));
        // Settings are applied before the clients are set and loadUrl is called, so the first load
        // already uses them: JavaScript on, no cache, zoom allowed, and a wide viewport with
        // overview mode so wide content is scaled to the screen width.
        webSettings = webviewRelease.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //加载客户端
        webviewRelease.setWebViewClient(new WebPageClient());
        // Progress updates go through ProgressChromeClient to progressHandler rather than touching
        // the bar directly.
        webviewRelease.setWebChromeClient(new ProgressChromeClient());
        //加载网页地址
        webviewRelease.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        Log.e("position", "onDestroy");
        // The WebView is destroyed and pending progress messages are removed, so no queued update
        // reaches the ProgressBar after the activity is gone.
        if (webviewRelease != null) webviewRelease.destroy();
        progressHandler.removeMessages(progressMessageWhat);
        webviewRelease.setVisibility(View.GONE);
        super.onDestroy();
    }

    /**
     * Builds a two-button confirm dialog and shows it before the listeners are attached. The left
     * button only dismisses; the right one passes this activity to CallPhonePermissionHelper and
     * then dismisses.
     */
    private void showCallDialog() {
        onlineDialogIn = new com.flyco.animation.BounceEnter.BounceTopEnter();
        onlineDialogOut = new com.flyco.animation.SlideExit.SlideBottomExit();
        final com.flyco.dialog.widget.NormalDialog dialog = new com.flyco.dialog.widget.NormalDialog(this);
        dialog.content("呼叫：4001234567");
        dialog.btnText("取消", "呼叫")
                .show();
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
                     @Override
                     public void onBtnClick() {
                         dialog.dismiss();
                     }
                 }
                , new com.flyco.dialog.listener.OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        CallPhonePermissionHelper.callPhoneWithPermission(LkIntroduceActivity.this);
                        dialog.dismiss();
                    }
                });

    }

    /**
     * ACTION_CALL dials straight away without a dialer confirmation, and Android requires the
     * CALL_PHONE permission at run time for it.
     */
    void callHotline() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:4001234567"));
        startActivity(intent);
    }

    /**
     * Passes the result to the superclass, hides any loading dialog, then lets
     * CallPhonePermissionHelper act on the request code and grant results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        hideLoadingDialog();
        CallPhonePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onCallPermissionRejected() {
        hideLoadingDialog();
    }

    /**
     * The toast tells the user the call permission is blocked and must be turned on in the system
     * settings.
     */
    void showCallPermissionDenied() {
        hideLoadingDialog();
        Toast.makeText(this, "你已禁止拨打电话权限，如果需要，请到设置中开启。", Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets a pending PermissionsDispatcher request go on by calling proceed on it.
     */
    void runCallback(permissions.dispatcher.PermissionRequest action) {
        action.proceed();
    }

    /**
     * One click handler for the three bound views, chosen by view id.
     */
    @OnClick({R.id.img_close, R.id.lin_online, R.id.lin_open_qianyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.lin_online:
                showCallDialog();
                break;
            case R.id.lin_open_qianyue:
                openActivity(SigningApplyActivity.class);
                break;
        }
    }

    private class WebPageClient extends WebViewClient {

        /**
         * Every navigation is loaded in this same WebView rather than handed to a browser;
         * returning true tells the WebView the URL was handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            webviewRelease.loadUrl(url);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Message.obtain takes a pooled Message. newProgress, from 0 to 100, is boxed into obj
            // and unboxed again by the handler.
            Message msg = Message.obtain();
            msg.what = progressMessageWhat;
            msg.obj = newProgress;

            progressHandler.sendMessage(msg);

        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the activity. That is the main thread, where the ProgressBar may be changed.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case progressMessageWhat:
                    int progress = (int) msg.obj;
                    Log.e("position", "progress" + progress);
                    sellerDetailsProb.setProgress(progress);
                    // At 100 the bar is hidden. Any lower value, such as 35 when a new page
                    // starts, shows it again, so a later navigation brings it back.
                    if (progress == 100) {
                        sellerDetailsProb.setVisibility(View.GONE);
                    } else {
                        sellerDetailsProb.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
