/*
 * Wires ContinueMedicineSuccessActivity to its layout. The constructor looks up the button under
 * source, stores it in mBtnMyOrder and routes its clicks to target.onClick(). unbind() undoes
 * every step and may be called once only.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ContinueMedicineSuccessActivity_ViewBinding implements Unbinder {
  private ContinueMedicineSuccessActivity target;

  /**
   * The button view is kept here as well as in the activity, so unbind() can still detach its
   * listener after the activity's field has been cleared.
   */
  private View viewBtnMyOrder;

  public ContinueMedicineSuccessActivity_ViewBinding(final ContinueMedicineSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_my_order is missing from the layout; the text names the field
    // and method so the error points to the binding.
    view = Utils.findRequiredView(source, R.id.btn_my_order, "field 'mBtnMyOrder' and method 'onClick'");
    target.mBtnMyOrder = Utils.castView(view, R.id.btn_my_order, "field 'mBtnMyOrder'", Button.class);
    viewBtnMyOrder = view;
    // The debouncing listener drops clicks that arrive before the current one finishes, so a
    // double tap cannot start MedicateRecordActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContinueMedicineSuccessActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnMyOrder = null;

    // Removing the listener stops the button from keeping a reference to the destroyed activity
    // through the anonymous class.
    viewBtnMyOrder.setOnClickListener(null);
    viewBtnMyOrder = null;
  }
}
