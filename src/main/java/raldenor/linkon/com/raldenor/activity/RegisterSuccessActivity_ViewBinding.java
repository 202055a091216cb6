/*
 * Connects the start button in RegisterSuccessActivity's layout to the activity's no-argument
 * onClick, and removes that connection on unbind. The constructor fails if the button cannot be
 * found under the source view.
 */
package raldenor.linkon.com.raldenor.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  private View viewBtnStartJourney;

  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_a_healthy_journey, "method 'onClick'");
    viewBtnStartJourney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is dropped, because this onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of clearing the
    // listener again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnStartJourney.setOnClickListener(null);
    viewBtnStartJourney = null;
  }
}
