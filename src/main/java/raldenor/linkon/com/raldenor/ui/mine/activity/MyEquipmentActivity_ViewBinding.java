/*
 * Binds MyEquipmentActivity's list, empty-state and add-device views from the layout root, and
 * sends clicks on both add targets to the activity's onViewClicked. unbind may run once: it nulls
 * the activity fields and removes both listeners.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.View.HuListView;

public class MyEquipmentActivity_ViewBinding implements Unbinder {
  private MyEquipmentActivity target;

  private View addNewdeviceClickView;
  /**
   * The add-now row has no field on the activity; this reference exists only so unbind can detach
   * its listener.
   */
  private View relAddnowView;

  public MyEquipmentActivity_ViewBinding(MyEquipmentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has another type.
    target.huListView = Utils.findRequiredViewAsType(source, R.id.act_bind_lv, "field 'huListView'", HuListView.class);
    target.lin_no_date = Utils.findRequiredViewAsType(source, R.id.lin_no_date, "field 'lin_no_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_newdevice, "field 'addNewdevice' and method 'onViewClicked'");
    target.addNewdevice = Utils.castView(view, R.id.add_newdevice, "field 'addNewdevice'", LinearLayout.class);
    addNewdeviceClickView = view;
    // The debouncing listener ignores a click that comes right after another; onViewClicked tells
    // the two targets apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rel_hasdate = Utils.findRequiredViewAsType(source, R.id.rel_hasdate, "field 'rel_hasdate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_addnow, "method 'onViewClicked'");
    relAddnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyEquipmentActivity target = this.target;
    // Stops a second unbind before it reaches the click views, which are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huListView = null;
    target.lin_no_date = null;
    target.addNewdevice = null;
    target.rel_hasdate = null;

    addNewdeviceClickView.setOnClickListener(null);
    addNewdeviceClickView = null;
    relAddnowView.setOnClickListener(null);
    relAddnowView = null;
  }
}
