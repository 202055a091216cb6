/*
 * Binds ChooseSexActivity's picker container and routes both the Next and Skip buttons to its
 * single onClick, keeping the two views so unbind can detach their listeners.
 */
package raldenor.linkon.com.raldenor.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ChooseSexActivity_ViewBinding implements Unbinder {
  private ChooseSexActivity target;

  private View btnNext;
  private View tvSkip;

  public ChooseSexActivity_ViewBinding(final ChooseSexActivity target, View source) {
    this.target = target;

    View view;
    // Required-view lookups throw if the layout lacks the id, so a missing view fails at bind time
    // rather than at first use.
    target.tabMan = Utils.findRequiredViewAsType(source, R.id.ll_picker_view, "field 'tabMan'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNext = view;
    // Debouncing listeners drop a second click that arrives before the first is handled, which
    // keeps one tap from starting the next step or skip chain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    tvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSexActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMan = null;

    btnNext.setOnClickListener(null);
    btnNext = null;
    tvSkip.setOnClickListener(null);
    tvSkip = null;
  }
}
