/*
 * Binds the glucose entry screen's views to BloodSugarActivity. The constructor resolves every
 * required view by id and wires the three row layouts' clicks to the activity's onClick, while
 * unbind clears the fields and detaches those listeners. Each row view is also kept here so its
 * listener can be removed later, and unbind may be called only once.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.linkonworks.patientmanager.R;

public class BloodSugarActivity_ViewBinding implements Unbinder {
  private BloodSugarActivity target;

  private View viewRelTime;

  private View viewRelTimeInterval;

  private View viewRelIsMedication;

  public BloodSugarActivity_ViewBinding(final BloodSugarActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The row is fetched as a View so the same instance is cast into relTime and registered for
    // clicks; a missing id or a non-RelativeLayout view throws here.
    view = Utils.findRequiredView(source, R.id.rel_time, "field 'relTime' and method 'onClick'");
    target.relTime = Utils.castView(view, R.id.rel_time, "field 'relTime'", RelativeLayout.class);
    viewRelTime = view;
    // All three listeners call the same onClick, which switches on the clicked view's id; the
    // debouncing wrapper suppresses repeat taps until its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_time_interval, "field 'relTimeInterval' and method 'onClick'");
    target.relTimeInterval = Utils.castView(view, R.id.rel_time_interval, "field 'relTimeInterval'", RelativeLayout.class);
    viewRelTimeInterval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_is_medication, "field 'relIsMedication' and method 'onClick'");
    target.relIsMedication = Utils.castView(view, R.id.rel_is_medication, "field 'relIsMedication'", RelativeLayout.class);
    viewRelIsMedication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvIsMedication = Utils.findRequiredViewAsType(source, R.id.tv_is_medication, "field 'tvIsMedication'", TextView.class);
    target.tvTimeSlot = Utils.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycle_view_symptom, "field 'mRv'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    BloodSugarActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.relTime = null;
    target.relTimeInterval = null;
    target.relIsMedication = null;
    target.tvIsMedication = null;
    target.tvTimeSlot = null;
    target.mRv = null;

    // The stored row views let the listeners be removed even though target's fields were already
    // nulled above.
    viewRelTime.setOnClickListener(null);
    viewRelTime = null;
    viewRelTimeInterval.setOnClickListener(null);
    viewRelTimeInterval = null;
    viewRelIsMedication.setOnClickListener(null);
    viewRelIsMedication = null;
  }
}
