/*
 * Looks up the six ChooseDeviceMoudle views in the source view and assigns them to its fields. It
 * also sets click listeners so that taps on the two arrow images and the two rows all reach
 * onViewClicked. The constructor has to run before the activity touches those fields. unbind
 * reverses the work exactly once: it nulls the fields and removes the listeners, and a second call
 * throws.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ChooseDeviceMoudle_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private ChooseDeviceMoudle target;

  /**
   * These four views are kept only so that unbind can remove the click listeners set on them.
   */
  private View imgXuetangView;
  private View linClickXuetangView;
  private View imgXueyaView;
  private View linClickXueyaView;

  public ChooseDeviceMoudle_ViewBinding(final ChooseDeviceMoudle target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and method. A wrong layout therefore fails at binding time instead of as a later null field.
    view = Utils.findRequiredView(source, R.id.img_xuetang, "field 'imgXuetang' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the field's type is checked when
    // it is bound.
    target.imgXuetang = Utils.castView(view, R.id.img_xuetang, "field 'imgXuetang'", ImageView.class);
    imgXuetangView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_click_xuetang, "field 'linClickXuetang' and method 'onViewClicked'");
    target.linClickXuetang = Utils.castView(view, R.id.lin_click_xuetang, "field 'linClickXuetang'", LinearLayout.class);
    linClickXuetangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // lin_xuetang has no click handler, so only the field is assigned and no view reference is
    // kept for unbind.
    target.linXuetang = Utils.findRequiredViewAsType(source, R.id.lin_xuetang, "field 'linXuetang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_xueya, "field 'imgXueya' and method 'onViewClicked'");
    target.imgXueya = Utils.castView(view, R.id.img_xueya, "field 'imgXueya'", ImageView.class);
    imgXueyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_click_xueya, "field 'linClickXueya' and method 'onViewClicked'");
    target.linClickXueya = Utils.castView(view, R.id.lin_click_xueya, "field 'linClickXueya'", LinearLayout.class);
    linClickXueyaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linXueyayi = Utils.findRequiredViewAsType(source, R.id.lin_xueyayi, "field 'linXueyayi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseDeviceMoudle target = this.target;
    // Guards against a second unbind, which would otherwise hit the view references already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgXuetang = null;
    target.linClickXuetang = null;
    target.linXuetang = null;
    target.imgXueya = null;
    target.linClickXueya = null;
    target.linXueyayi = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the activity is not
    // kept reachable through its views.
    imgXuetangView.setOnClickListener(null);
    imgXuetangView = null;
    linClickXuetangView.setOnClickListener(null);
    linClickXuetangView = null;
    imgXueyaView.setOnClickListener(null);
    imgXueyaView = null;
    linClickXueyaView.setOnClickListener(null);
    linClickXueyaView = null;
  }
}
