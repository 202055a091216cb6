/*
 * Connects the activity's list view field and routes clicks on the medicine-box and add-plan views
 * to its onClick. unbind undoes both.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class TheMedicineManagementActivity_ViewBinding implements Unbinder {
  private TheMedicineManagementActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View viewRelMedinice;

  private View viewAddPlan;

  public TheMedicineManagementActivity_ViewBinding(final TheMedicineManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.activity_the_medicine_management_rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_medinice, "method 'onClick'");
    viewRelMedinice = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap does not start the
    // target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_medicine_management_add_plan, "method 'onClick'");
    viewAddPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TheMedicineManagementActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.mRv = null;

    viewRelMedinice.setOnClickListener(null);
    viewRelMedinice = null;
    viewAddPlan.setOnClickListener(null);
    viewAddPlan = null;
  }
}
