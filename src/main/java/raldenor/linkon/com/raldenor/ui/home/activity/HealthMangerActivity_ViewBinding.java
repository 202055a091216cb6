/*
 * Binds HealthMangerActivity's annotated fields to views found under the source view and routes
 * clicks on six of them to target.onClick(View), which switches on the view id. Each lookup fails
 * when its id is missing or has another type. unbind clears the fields and detaches the listeners,
 * and may run only once: a second call throws IllegalStateException.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.widget.CircleImageView;

public class HealthMangerActivity_ViewBinding implements Unbinder {
  private HealthMangerActivity target;

  /**
   * Clickable views kept here so unbind can remove the listeners that hold the target.
   */
  private View imgHeadView;
  private View linPreView;
  private View linBloodView;
  private View linMedicaView;
  private View linHealthWeeklyView;
  private View signingApplyView;

  public HealthMangerActivity_ViewBinding(final HealthMangerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or of
    // the wrong class.
    target.lkToolbarTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'lkToolbarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pre, "field 'linPre' and method 'onClick'");
    target.linPre = Utils.castView(view, R.id.lin_pre, "field 'linPre'", LinearLayout.class);
    linPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_blood, "field 'linBlood' and method 'onClick'");
    target.linBlood = Utils.castView(view, R.id.lin_blood, "field 'linBlood'", LinearLayout.class);
    linBloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_medica, "field 'linMedica' and method 'onClick'");
    target.linMedica = Utils.castView(view, R.id.lin_medica, "field 'linMedica'", LinearLayout.class);
    linMedicaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_health_weekly, "field 'linHealthWeekly' and method 'onClick'");
    target.linHealthWeekly = Utils.castView(view, R.id.lin_health_weekly, "field 'linHealthWeekly'", LinearLayout.class);
    linHealthWeeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.mWeeklyTime = Utils.findRequiredViewAsType(source, R.id.weekly_time, "field 'mWeeklyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signing_apply, "field 'mSigningApply' and method 'onClick'");
    target.mSigningApply = Utils.castView(view, R.id.signing_apply, "field 'mSigningApply'", ImageView.class);
    signingApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // working on a released activity.
    HealthMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lkToolbarTvTitle = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvType = null;
    target.linPre = null;
    target.linBlood = null;
    target.linMedica = null;
    target.linHealthWeekly = null;
    target.tvDesc = null;
    target.mWeeklyTime = null;
    target.mSigningApply = null;

    // Each anonymous listener captures the activity, so removing them stops the views from keeping
    // it reachable.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    linPreView.setOnClickListener(null);
    linPreView = null;
    linBloodView.setOnClickListener(null);
    linBloodView = null;
    linMedicaView.setOnClickListener(null);
    linMedicaView = null;
    linHealthWeeklyView.setOnClickListener(null);
    linHealthWeeklyView = null;
    signingApplyView.setOnClickListener(null);
    signingApplyView = null;
  }
}
