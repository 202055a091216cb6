/*
 * Binds MineActivity's profile views from a layout root and sends clicks on five of them to the
 * activity's single onClick handler. The constructor looks up each view by id and stores it in the
 * matching activity field. For each clickable view it also keeps a reference here, so its listener
 * can be removed later. unbind may run once after construction: it clears the activity fields and
 * detaches every listener this class installed, so the activity no longer holds layout views.
 */
package raldenor.linkon.com.raldenor.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.widget.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineActivity target;

  /**
   * These click targets are kept only so unbind can remove their listeners; each is also stored as
   * a typed field on the activity.
   */
  private View nameClickView;
  private View sexClickView;
  private View birthdayClickView;
  private View realnameClickView;
  private View headClickView;

  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout mismatch fails at bind time rather than as a later null.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The row is looked up once as a plain View, then cast for the field and reused for the
    // listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.rel_name, "field 'relName' and method 'onClick'");
    target.relName = Utils.castView(view, R.id.rel_name, "field 'relName'", RelativeLayout.class);
    nameClickView = view;
    // The debouncing listener drops a click that comes right after another. Every row passes the
    // clicked view to target.onClick, which must tell the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_sex, "field 'relSex' and method 'onClick'");
    target.relSex = Utils.castView(view, R.id.rel_sex, "field 'relSex'", RelativeLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_birthday, "field 'relBirthday' and method 'onClick'");
    target.relBirthday = Utils.castView(view, R.id.rel_birthday, "field 'relBirthday'", RelativeLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The real-name row gets a field and a click handler here but, unlike name, sex and birthday,
    // no separate text view.
    view = Utils.findRequiredView(source, R.id.rel_realname, "field 'relRealname' and method 'onClick'");
    target.relRealname = Utils.castView(view, R.id.rel_realname, "field 'relRealname'", RelativeLayout.class);
    realnameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The avatar must be a CircleImageView; any other view type under img_head fails here.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two edit fields get no listeners, so unbind only nulls them.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    MineActivity target = this.target;
    // A second unbind throws here instead of dereferencing the click views, which are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.relName = null;
    target.tvSex = null;
    target.relSex = null;
    target.tvBirthday = null;
    target.relBirthday = null;
    target.relRealname = null;
    target.imgHead = null;
    target.etRealName = null;
    target.etIdCard = null;

    // Listeners are removed before the references are dropped: each listener captures the
    // activity, so a view that outlives this binding would otherwise still reach it.
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    realnameClickView.setOnClickListener(null);
    realnameClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
  }
}
