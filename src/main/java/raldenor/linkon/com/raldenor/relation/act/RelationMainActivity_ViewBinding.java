/*
 * Connects RelationMainActivity to its inflated layout: the constructor looks up five views by id
 * and stores them in the activity's fields, and it sends clicks on one row view to the activity's
 * onClick. unbind undoes this by clearing those fields and removing the click listener. It can run
 * only once per binding, because a second call finds target already null and throws.
 */
package raldenor.linkon.com.raldenor.relation.act;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.View.MyGridView;

public class RelationMainActivity_ViewBinding implements Unbinder {
  private RelationMainActivity target;

  /**
   * Kept only so that unbind can remove the listener this constructor installs on the row view.
   */
  private View relationMainRlView;

  public RelationMainActivity_ViewBinding(final RelationMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that names the field when the id is missing from
    // source or has another view type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.act_relation_main_tv_name, "field 'mName'", TextView.class);
    target.mNcd = Utils.findRequiredViewAsType(source, R.id.act_relation_main_tv_ncd, "field 'mNcd'", TextView.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.act_relation_main_mgv, "field 'mGv'", MyGridView.class);
    target.mVisitTime = Utils.findRequiredViewAsType(source, R.id.act_relation_main_tv_sv, "field 'mVisitTime'", TextView.class);
    target.mFollowUpTime = Utils.findRequiredViewAsType(source, R.id.act_relation_main_tv_fu, "field 'mFollowUpTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_relation_main_rl, "method 'onClick'");
    relationMainRlView = view;
    // The debouncing listener ignores a second click that arrives while the first click's dispatch
    // is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RelationMainActivity target = this.target;
    // Clearing target first makes any later call fail here instead of writing to a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNcd = null;
    target.mGv = null;
    target.mVisitTime = null;
    target.mFollowUpTime = null;

    relationMainRlView.setOnClickListener(null);
    relationMainRlView = null;
  }
}
