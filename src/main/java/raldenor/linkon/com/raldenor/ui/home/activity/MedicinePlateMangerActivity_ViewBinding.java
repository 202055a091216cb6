/*
 * Binds seventeen views of one layout to fields of MedicinePlateMangerActivity and clears them
 * again. The views are six LinearLayouts, six TextViews, three ImageViews, a RelativeLayout and a
 * kyleduo SwitchButton. The constructor resolves every id against the passed root view, and unbind
 * nulls exactly the same set of fields. No click or change listeners are attached here, so unbind
 * has no listeners to remove.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

public class MedicinePlateMangerActivity_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind; null afterwards signals that the fields were
   * already cleared.
   */
  private MedicinePlateMangerActivity target;

  public MedicinePlateMangerActivity_ViewBinding(MedicinePlateMangerActivity target, View source) {
    this.target = target;

    // Lookups run in this order. A missing id or a view of the wrong type throws at once, with the
    // quoted field name in the message, and aborts the whole binding.
    target.linMorning = Utils.findRequiredViewAsType(source, R.id.lin_morning, "field 'linMorning'", LinearLayout.class);
    target.linAfter = Utils.findRequiredViewAsType(source, R.id.lin_after, "field 'linAfter'", LinearLayout.class);
    target.linEvening = Utils.findRequiredViewAsType(source, R.id.lin_evening, "field 'linEvening'", LinearLayout.class);
    target.linSleep = Utils.findRequiredViewAsType(source, R.id.lin_sleep, "field 'linSleep'", LinearLayout.class);
    target.tv_no_date = Utils.findRequiredViewAsType(source, R.id.tv_no_date, "field 'tv_no_date'", TextView.class);
    target.lin_all_view = Utils.findRequiredViewAsType(source, R.id.lin_all_view, "field 'lin_all_view'", LinearLayout.class);
    target.rel_nodate = Utils.findRequiredViewAsType(source, R.id.rel_nodate, "field 'rel_nodate'", RelativeLayout.class);
    target.mTvIsTakeMedicine = Utils.findRequiredViewAsType(source, R.id.tv_is_take_medicine, "field 'mTvIsTakeMedicine'", TextView.class);
    // The view under switch_btn must be a SwitchButton or a subclass of it; any other widget type
    // fails the type check and throws.
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchBtn'", SwitchButton.class);
    target.tvZao = Utils.findRequiredViewAsType(source, R.id.tv_zao, "field 'tvZao'", TextView.class);
    target.tvZhong = Utils.findRequiredViewAsType(source, R.id.tv_zhong, "field 'tvZhong'", TextView.class);
    target.tvWan = Utils.findRequiredViewAsType(source, R.id.tv_wan, "field 'tvWan'", TextView.class);
    target.tvShui = Utils.findRequiredViewAsType(source, R.id.tv_shui, "field 'tvShui'", TextView.class);
    target.lin_backgroud_view = Utils.findRequiredViewAsType(source, R.id.lin_backgroud_view, "field 'lin_backgroud_view'", LinearLayout.class);
    target.imageView_bac = Utils.findRequiredViewAsType(source, R.id.imageView_bac, "field 'imageView_bac'", ImageView.class);
    target.toolbar_share_icon = Utils.findRequiredViewAsType(source, R.id.toolbar_share_icon, "field 'toolbar_share_icon'", ImageView.class);
    target.img_corner = Utils.findRequiredViewAsType(source, R.id.img_corner, "field 'img_corner'", ImageView.class);
  }

  @Override
  public void unbind() {
    MedicinePlateMangerActivity target = this.target;
    // Guards against a double unbind: once target is null, a further call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any code that reads them after unbind
    // gets a NullPointerException.
    target.linMorning = null;
    target.linAfter = null;
    target.linEvening = null;
    target.linSleep = null;
    target.tv_no_date = null;
    target.lin_all_view = null;
    target.rel_nodate = null;
    target.mTvIsTakeMedicine = null;
    target.mSwitchBtn = null;
    target.tvZao = null;
    target.tvZhong = null;
    target.tvWan = null;
    target.tvShui = null;
    target.lin_backgroud_view = null;
    target.imageView_bac = null;
    target.toolbar_share_icon = null;
    target.img_corner = null;
  }
}
