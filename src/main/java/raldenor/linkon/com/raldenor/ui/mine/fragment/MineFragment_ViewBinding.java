/*
 * Connects MineFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and assigns it to the fragment. Each clickable row gets a
 * DebouncingOnClickListener that forwards to MineFragment.onClick, and the row is kept in a
 * private field. unbind clears the fragment's fields and removes those listeners, and it may be
 * called only once.
 */
package raldenor.linkon.com.raldenor.ui.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null afterwards marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * The row views are kept only so unbind can detach their click listeners later.
   */
  private View viewRelName;

  private View viewRelSex;

  private View viewRelBirthday;

  private View viewRelHeight;

  private View viewRelWeight;

  private View viewRelRealname;

  /**
   * act_bind_btn has no field on the fragment, so this is its only reference here.
   */
  private View viewActBindBtn;

  /**
   * A missing view or one of the wrong type makes findRequiredView or castView throw, and the
   * description string names the field or method in that error.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_name, "field 'relName' and method 'onClick'");
    target.relName = Utils.castView(view, R.id.rel_name, "field 'relName'", RelativeLayout.class);
    viewRelName = view;
    // Quick repeated taps are collapsed into one call to onClick, so a double tap opens one picker
    // or activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'relSex' and method 'onClick'");
    target.relSex = Utils.castView(view, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    viewRelSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_birthday, "field 'relBirthday' and method 'onClick'");
    target.relBirthday = Utils.castView(view, R.id.rel_birthday, "field 'relBirthday'", RelativeLayout.class);
    viewRelBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_height, "field 'relHeight' and method 'onClick'");
    target.relHeight = Utils.castView(view, R.id.rel_height, "field 'relHeight'", RelativeLayout.class);
    viewRelHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_weight, "field 'relWeight' and method 'onClick'");
    target.relWeight = Utils.castView(view, R.id.rel_weight, "field 'relWeight'", RelativeLayout.class);
    viewRelWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_realname, "field 'relRealname' and method 'onClick'");
    target.relRealname = Utils.castView(view, R.id.rel_realname, "field 'relRealname'", RelativeLayout.class);
    viewRelRealname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    // No fragment field is bound for this button; only its click is routed to onClick, where it
    // starts logout.
    view = Utils.findRequiredView(source, R.id.act_bind_btn, "method 'onClick'");
    viewActBindBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be released while the
    // fragment object lives on.
    target.tvName = null;
    target.relName = null;
    target.tvSex = null;
    target.relSex = null;
    target.tvBirthday = null;
    target.relBirthday = null;
    target.tvHeight = null;
    target.relHeight = null;
    target.tvWeight = null;
    target.relWeight = null;
    target.relRealname = null;
    target.imgHead = null;

    // The listeners are removed as well, because each one holds the fragment through target.
    viewRelName.setOnClickListener(null);
    viewRelName = null;
    viewRelSex.setOnClickListener(null);
    viewRelSex = null;
    viewRelBirthday.setOnClickListener(null);
    viewRelBirthday = null;
    viewRelHeight.setOnClickListener(null);
    viewRelHeight = null;
    viewRelWeight.setOnClickListener(null);
    viewRelWeight = null;
    viewRelRealname.setOnClickListener(null);
    viewRelRealname = null;
    viewActBindBtn.setOnClickListener(null);
    viewActBindBtn = null;
  }
}
