/*
 * Attaches FeedBackActivity's four annotated views from the inflated layout and forwards
 * lin_to_details clicks to onViewClicked. The constructor throws if any required id is missing or
 * has the wrong type. unbind clears the fields and the listener and may be called only once.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewLinToDetails;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.relContent = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'relContent'", RelativeLayout.class);
    // The same view fills linToDetails and receives the click binding, and the message names both
    // so a missing-view error points at the right annotations.
    view = Utils.findRequiredView(source, R.id.lin_to_details, "field 'linToDetails' and method 'onViewClicked'");
    target.linToDetails = Utils.castView(view, R.id.lin_to_details, "field 'linToDetails'", LinearLayout.class);
    viewLinToDetails = view;
    // Debouncing stops a quick double tap from submitting the same feedback twice in one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvStauts = Utils.findRequiredViewAsType(source, R.id.tv_stauts, "field 'tvStauts'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Guarding on target makes a second unbind throw IllegalStateException rather than
    // dereferencing nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relContent = null;
    target.linToDetails = null;
    target.etContent = null;
    target.tvStauts = null;

    // The listener is removed so the view stops referencing the activity after unbind.
    viewLinToDetails.setOnClickListener(null);
    viewLinToDetails = null;
  }
}
