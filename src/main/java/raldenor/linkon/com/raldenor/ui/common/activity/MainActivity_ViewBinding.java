/*
 * Binds MainActivity's tab views and fragment container from an inflated layout, and routes clicks
 * on the four tab bars to MainActivity.onClick. Each bar is also kept in a field so that unbind
 * can detach its listener. The constructor fills the target's fields and fails through Utils when
 * a required id is missing or has the wrong type. unbind then clears those fields and listeners,
 * and it may run only once.
 */
package raldenor.linkon.com.raldenor.ui.common.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which also marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; bindTab, messageTab and
   * mineTab play the same role for their tabs.
   */
  private View homeTab;

  private View bindTab;

  private View messageTab;

  private View mineTab;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.activity_main_iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_home, "field 'mTvHome'", TextView.class);
    // The description names both the field and the method, so an error for a missing view states
    // what needed it.
    view = Utils.findRequiredView(source, R.id.activity_main_ll_home, "field 'mLlHome' and method 'onClick'");
    target.mLlHome = Utils.castView(view, R.id.activity_main_ll_home, "field 'mLlHome'", LinearLayout.class);
    homeTab = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBind = Utils.findRequiredViewAsType(source, R.id.activity_main_iv_bind, "field 'mIvBind'", ImageView.class);
    target.mTvBind = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_bind, "field 'mTvBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_ll_bind, "field 'mLlBind' and method 'onClick'");
    target.mLlBind = Utils.castView(view, R.id.activity_main_ll_bind, "field 'mLlBind'", LinearLayout.class);
    bindTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.activity_main_iv_message, "field 'mIvMessage'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_message, "field 'mTvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_ll_message, "field 'mLlMessage' and method 'onClick'");
    target.mLlMessage = Utils.castView(view, R.id.activity_main_ll_message, "field 'mLlMessage'", LinearLayout.class);
    messageTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.activity_main_iv_mine, "field 'mIvMine'", ImageView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.activity_main_tv_mine, "field 'mTvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_ll_mine, "field 'mLlMine' and method 'onClick'");
    target.mLlMine = Utils.castView(view, R.id.activity_main_ll_mine, "field 'mLlMine'", LinearLayout.class);
    mineTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target null and throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHome = null;
    target.mTvHome = null;
    target.mLlHome = null;
    target.mIvBind = null;
    target.mTvBind = null;
    target.mLlBind = null;
    target.mIvMessage = null;
    target.mTvMessage = null;
    target.mLlMessage = null;
    target.mIvMine = null;
    target.mTvMine = null;
    target.mLlMine = null;
    target.mFragment = null;

    // Removes the listeners from the stored bar views, so the detached views no longer call into
    // the activity.
    homeTab.setOnClickListener(null);
    homeTab = null;
    bindTab.setOnClickListener(null);
    bindTab = null;
    messageTab.setOnClickListener(null);
    messageTab = null;
    mineTab.setOnClickListener(null);
    mineTab = null;
  }
}
