/*
 * Sets no fields on ChoosePaySuccessActivity and only routes btn_my_order clicks to its onClick,
 * which leads into onBackPressed. unbind removes the listener and throws if it is called again.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ChoosePaySuccessActivity_ViewBinding implements Unbinder {
  private ChoosePaySuccessActivity target;

  private View myOrderView;

  public ChoosePaySuccessActivity_ViewBinding(final ChoosePaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws during binding if btn_my_order is absent, naming the onClick method in the message.
    view = Utils.findRequiredView(source, R.id.btn_my_order, "method 'onClick'");
    myOrderView = view;
    // Drops rapid repeat clicks so onBackPressed is not run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    myOrderView.setOnClickListener(null);
    myOrderView = null;
  }
}
