/*
 * Binds the two EditTexts and the button of NaozhongActivity, and forwards button clicks to its
 * onViewClicked through a debouncing listener. unbind clears the three fields and detaches that
 * listener through the view kept in btnOpenView.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class NaozhongActivity_ViewBinding implements Unbinder {
  private NaozhongActivity target;

  /**
   * Kept separately so that unbind can still remove the click listener after the activity's
   * btnOpen field has been nulled.
   */
  private View btnOpenView;

  public NaozhongActivity_ViewBinding(final NaozhongActivity target, View source) {
    this.target = target;

    View view;
    target.edShi = Utils.findRequiredViewAsType(source, R.id.ed_shi, "field 'edShi'", EditText.class);
    target.edFen = Utils.findRequiredViewAsType(source, R.id.ed_fen, "field 'edFen'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    btnOpenView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NaozhongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edShi = null;
    target.edFen = null;
    target.btnOpen = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view.
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
  }
}
