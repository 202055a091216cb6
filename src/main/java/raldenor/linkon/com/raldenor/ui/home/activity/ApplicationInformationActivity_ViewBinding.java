/*
 * Wires ApplicationInformationActivity to its layout. The constructor finds each annotated view in
 * the source view, assigns it into the activity, and attaches click listeners to the three
 * clickable views, each forwarding to target.onClick. It keeps the target and those three views so
 * unbind can undo both steps. unbind must follow construction and may run once; a second call
 * throws IllegalStateException because target is already null.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ApplicationInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is what marks the bindings as
   * cleared.
   */
  private ApplicationInformationActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewTypeOfService;

  private View viewArea;

  private View viewRightTitle;

  public ApplicationInformationActivity_ViewBinding(final ApplicationInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view has another type.
    // The quoted text names the field in that error, so a layout change that drops an id breaks
    // construction rather than leaving a null field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'mIdCard'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mTypeOfService = Utils.findRequiredViewAsType(source, R.id.type_of_service, "field 'mTypeOfService'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.mDetailedAddress = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'mDetailedAddress'", EditText.class);
    target.mEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name, "field 'mEmergencyContactName'", EditText.class);
    target.mEmergencyContactPhone = Utils.findRequiredViewAsType(source, R.id.emergency_contact_phone, "field 'mEmergencyContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_type_of_service, "method 'onClick'");
    viewTypeOfService = view;
    // The debouncing listener ignores rapid repeated clicks, so one burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onClick'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // toolbar_right_title is looked up in source like the others, so the inflated view tree must
    // contain it or construction fails.
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "method 'onClick'");
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so any later call hits the
    // null check and throws.
    ApplicationInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIdCard = null;
    target.mPhone = null;
    target.mTypeOfService = null;
    target.mArea = null;
    target.mDetailedAddress = null;
    target.mEmergencyContactName = null;
    target.mEmergencyContactPhone = null;

    // Each listener is removed before its view reference is dropped, so the anonymous listener no
    // longer holds the activity through the view.
    viewTypeOfService.setOnClickListener(null);
    viewTypeOfService = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
  }
}
