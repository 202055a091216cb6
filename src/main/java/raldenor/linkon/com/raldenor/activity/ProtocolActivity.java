/*
 * Shows the bundled service agreement page from the app's assets in a WebView, with a back button
 * that simply closes the screen.
 */
package raldenor.linkon.com.raldenor.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.activity.BaseActivity;

public class ProtocolActivity extends BaseActivity{

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iv_forget_pwd_back)
    ImageView mIvBack;

    @Override
    public int getLayoutId() {
        return R.layout.act_protocol;
    }

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.title_protocol));

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.loadUrl("file:///android_asset/serviceAgreement.html");
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @OnClick(R.id.iv_forget_pwd_back)
    public void onClick() {
        finish();
    }
}
