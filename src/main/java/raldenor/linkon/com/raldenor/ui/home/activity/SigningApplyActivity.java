/*
 * Shows the signing application page in a WebView. The URL carries the card number and phone from
 * preferences. A JS bridge is registered under "android", and a bar follows the load progress.
 * Back presses walk the page history before leaving the screen. onDestroy removes the bridge and
 * destroys the WebView.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 申请签约：在网页里填写签约申请。网页提交完成时调用 JS 接口 window.android.singComplete()
 * （SignCompleteJsBridge），它会关闭本页和安和介绍页。
 */
public class SigningApplyActivity extends BaseActivity {
    private static final String SIGN_URL = "https://tasks.example/sign/apply";

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signing_apply;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView() {
        setTitleText("申请签约");
        progressBar = (ProgressBar) findViewById(R.id.signing_apply_progress);
        webView = (WebView) findViewById(R.id.signing_apply_web);
        // The page's script and its call into the "android" bridge need JavaScript; DOM storage is
        // enabled for the page's own storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new SignCompleteJsBridge(this), "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView and not handed to a browser, so the
                // bridge stays reachable after the page navigates.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again on the next load.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // appendQueryParameter encodes each value, so characters in the card number or phone
        // cannot break the query.
        String url = Uri.parse(SIGN_URL).buildUpon()
                .appendQueryParameter("kh", SPUtils.getString(this, "login_kh"))
                .appendQueryParameter("phone", SPUtils.getString(this, "login_phone"))
                .build().toString();
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous web page first; the screen closes only when the WebView has no
        // history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The bridge is removed before destroy. Nulling the field makes a later onBackPressed
            // skip the WebView branch.
            webView.removeJavascriptInterface("android");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
