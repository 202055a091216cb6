/*
 * Sets no view fields on ChoosePayStyleActivity and only routes clicks on underline_pay_rl to its
 * onClick. unbind removes that listener and may run only once.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ChoosePayStyleActivity_ViewBinding implements Unbinder {
  private ChoosePayStyleActivity target;

  private View payView;

  public ChoosePayStyleActivity_ViewBinding(final ChoosePayStyleActivity target, View source) {
    this.target = target;

    View view;
    // Throws at binding time if underline_pay_rl is missing from the layout.
    view = Utils.findRequiredView(source, R.id.underline_pay_rl, "method 'onClick'");
    payView = view;
    // Drops rapid repeat clicks, so a double tap does not send the order update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePayStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases its reference to target.
    payView.setOnClickListener(null);
    payView = null;
  }
}
