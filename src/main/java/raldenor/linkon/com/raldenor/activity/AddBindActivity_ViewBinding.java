/*
 * Connects AddBindActivity's ButterKnife fields to the views found in source, and routes clicks on
 * the commit button and the result card to the activity's onClick. Those two views are kept so
 * unbind can detach their listeners, and unbind also nulls every bound field.
 */
package raldenor.linkon.com.raldenor.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddBindActivity_ViewBinding implements Unbinder {
  private AddBindActivity target;

  private View commitView;

  private View addView;

  public AddBindActivity_ViewBinding(final AddBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain all six ids.
    target.mName = Utils.findRequiredViewAsType(source, R.id.act_add_bind_et_name, "field 'mName'", MaterialEditText.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.act_add_bind_et_id, "field 'mId'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.act_add_bind_btn_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = Utils.castView(view, R.id.act_add_bind_btn_commit, "field 'mCommit'", Button.class);
    commitView = view;
    // The debouncing listener drops a click that arrives right after another, which keeps a double
    // tap from sending two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.act_add_bind_tv_name, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.act_add_bind_tv_id, "field 'mTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_add_bind_cv_add, "field 'mAdd' and method 'onClick'");
    target.mAdd = Utils.castView(view, R.id.act_add_bind_cv_add, "field 'mAdd'", CardView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBindActivity target = this.target;
    // Bindings can be cleared only once; a second call throws instead of touching the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mId = null;
    target.mCommit = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mAdd = null;

    // Listeners are removed through the saved views because target.mCommit and target.mAdd have
    // already been nulled above.
    commitView.setOnClickListener(null);
    commitView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
