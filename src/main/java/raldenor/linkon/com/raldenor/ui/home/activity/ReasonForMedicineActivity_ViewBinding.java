/*
 * Binds ReasonForMedicineActivity's picker container and routes taps on the back icon and the sure
 * button to the same onClick, which tells them apart by view id. The constructor's lookups fail at
 * once if an id is missing or the container is not a FrameLayout. unbind may run only once; it
 * nulls the container field, removes both listeners and drops the stored views.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ReasonForMedicineActivity_ViewBinding implements Unbinder {
  private ReasonForMedicineActivity target;

  private View viewBackIcon;

  private View viewSure;

  public ReasonForMedicineActivity_ViewBinding(final ReasonForMedicineActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLlPickerView = Utils.findRequiredViewAsType(source, R.id.ll_picker_view, "field 'mLlPickerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_icon, "method 'onClick'");
    viewBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its field after this.target is set
    // to null.
    ReasonForMedicineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPickerView = null;

    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
