/*
 * Fills WebviewReleaseProtocolActivity's progress bar and WebView fields from the layout by id,
 * and throws if either view is missing or has the wrong type. unbind clears both fields and throws
 * on a second call, because the first call nulls target.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class WebviewReleaseProtocolActivity_ViewBinding implements Unbinder {
  private WebviewReleaseProtocolActivity target;

  public WebviewReleaseProtocolActivity_ViewBinding(WebviewReleaseProtocolActivity target, View source) {
    this.target = target;

    target.sellerDetailsProb = Utils.findRequiredViewAsType(source, R.id.seller_details_prob, "field 'sellerDetailsProb'", ProgressBar.class);
    target.webviewRelease = Utils.findRequiredViewAsType(source, R.id.webview_release, "field 'webviewRelease'", WebView.class);
  }

  @Override
  public void unbind() {
    WebviewReleaseProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellerDetailsProb = null;
    target.webviewRelease = null;
  }
}
