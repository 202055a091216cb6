/*
 * Binds CurrentBindPhoneActivity's phone TextView and sends clicks on btn_change_phone to its
 * no-argument onClick. unbind may be called only once and undoes both bindings.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class CurrentBindPhoneActivity_ViewBinding implements Unbinder {
  private CurrentBindPhoneActivity target;

  private View viewChangePhone;

  public CurrentBindPhoneActivity_ViewBinding(final CurrentBindPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The change button has no field, only a click binding, so the view is kept here just for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "method 'onClick'");
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CurrentBindPhoneActivity target = this.target;
    // Clearing target first makes any repeated unbind call throw instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;

    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
  }
}
