/*
 * Binds the medicine name EditText and the result RecyclerView of PriceQueryActivity. It also
 * makes the tv_search view call the activity's no-argument onClick through a debouncing listener.
 * The search view is not stored on the activity, so this class keeps it in searchView for unbind
 * to detach.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class PriceQueryActivity_ViewBinding implements Unbinder {
  private PriceQueryActivity target;

  private View searchView;

  public PriceQueryActivity_ViewBinding(final PriceQueryActivity target, View source) {
    this.target = target;

    View view;
    target.mEtMedicineName = Utils.findRequiredViewAsType(source, R.id.et_medicine_name, "field 'mEtMedicineName'", EditText.class);
    target.mRvMedicineList = Utils.findRequiredViewAsType(source, R.id.rv_medicine_list, "field 'mRvMedicineList'", RecyclerView.class);
    // The id must exist, but the view may be of any type, since it is used only for click
    // handling.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PriceQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMedicineName = null;
    target.mRvMedicineList = null;

    // Detaching the listener removes the view's reference to the activity through the anonymous
    // listener.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
