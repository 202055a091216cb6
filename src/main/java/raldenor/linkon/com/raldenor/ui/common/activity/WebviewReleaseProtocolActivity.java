/*
 * Shows a web page named by the intent's "url" extra, with a progress bar above it. The chrome
 * client turns each progress change into a message, and the main-thread handler sets the bar from
 * it and hides it at 100. The web client keeps every link inside the same WebView, and the back
 * key steps through that history before leaving the screen. initData builds the handler before
 * loadUrl, because progress events can arrive as soon as loading starts.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

public class WebviewReleaseProtocolActivity extends BaseActivity {
  @BindView(R.id.seller_details_prob) ProgressBar sellerDetailsProb;
  @BindView(R.id.webview_release) WebView webviewRelease;
  /**
   * Shared by the progress messages and by removeMessages in onDestroy.
   */
  private final int progressWhat = 200;
  private WebSettings settings;
  private Handler progressHandler;

  /**
   * 要加载的页面
   */
  private String url = "";
  private String id = "";
  private String tag = "";

  @Override public int getLayoutId() {
    return R.layout.activity_webview_release_protocol;
  }

  @Override public void initData() {
    id = getIntent().getStringExtra("id");
    tag = getIntent().getStringExtra("tag");
    url = getIntent().getStringExtra("url");


    setTitleText("文章详情");
    applyTag(tag);
    initSettings();
    initProgressHandler();
    webviewRelease.setWebViewClient(new ReleaseWebViewClient());
    webviewRelease.setWebChromeClient(new ProgressChromeClient());
    webviewRelease.loadUrl(url);
  }

  /**
   * 管理进度条
   */
  private void initProgressHandler() {
    progressHandler = new Handler() {
      @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
          case progressWhat:
            int progress = (int) msg.obj;
            Log.e("position", "progress" + progress);
            sellerDetailsProb.setProgress(progress);
            // Only exactly 100 hides the bar; any lower value, such as 10 when a link starts
            // loading, shows it again.
            if (progress == 100) {
              sellerDetailsProb.setVisibility(View.GONE);
            } else {
              sellerDetailsProb.setVisibility(View.VISIBLE);
            }
            break;
        }
      }
    };
  }

  /**
   * 初始化配置页面
   */
  private void initSettings() {
    settings = webviewRelease.getSettings();
    settings.setSaveFormData(false);
    settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
    // LOAD_NO_CACHE makes every visit fetch the page from the network again.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置不用缓存效果
    settings.setLoadWithOverviewMode(true);
    settings.setDefaultTextEncodingName("utf-8");//设置编码格式
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setLoadWithOverviewMode(true);
  }


  @Override protected void onDestroy() {
    Log.e("position", "onDestroy");
    if (webviewRelease != null) webviewRelease.destroy();
    // Drops progress updates still in the queue, so handleMessage does not reach the bar after the
    // screen is torn down.
    progressHandler.removeMessages(progressWhat);
    webviewRelease.setVisibility(View.GONE);

    super.onDestroy();
  }

  /**
   * 对返回键进行监听
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // While the WebView has history, back returns to the previous page; on the first page the key
    // falls through to the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && webviewRelease.canGoBack()) {
      webviewRelease.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }


  /**
   * 处理WebViewClient的事务
   */
  private class ReleaseWebViewClient extends WebViewClient {

    @Override public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      return super.shouldInterceptRequest(view, url);
    }

    /**
     * Loading the URL here and returning true keeps navigation inside this WebView rather than
     * passing it to another app.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
      webviewRelease.loadUrl(url);
      return true;
    }

  }

  private class ProgressChromeClient extends WebChromeClient {
    @Override public void onProgressChanged(WebView view, int newProgress) {
      // Message.obtain reuses pooled messages; newProgress is boxed into obj and unboxed again by
      // the cast in handleMessage.
      Message msg = Message.obtain();
      msg.what = progressWhat;
      msg.obj = newProgress;
      progressHandler.sendMessage(msg);
    }
  }
}
