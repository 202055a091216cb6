/*
 * Binds ProtocolActivity's WebView and back image and sends back-image clicks to onClick; unbind
 * clears both fields and removes the listener.
 */
package raldenor.linkon.com.raldenor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View backView;

  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // The back view is looked up once and used both as the cast mIvBack field and as the click
    // target kept in backView.
    view = Utils.findRequiredView(source, R.id.iv_forget_pwd_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_forget_pwd_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind throw.
    this.target = null;

    target.mWebView = null;
    target.mIvBack = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
