/*
 * Wires ReasonActivity's title and list fields from the layout and routes the ok button to
 * onViewClicked, then undoes both in unbind. findRequiredViewAsType fails in the constructor if an
 * id is missing or the view is not of the stated class. unbind throws on a second call; otherwise
 * it nulls the activity's two view fields and removes the button's listener.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ReasonActivity_ViewBinding implements Unbinder {
  private ReasonActivity target;

  private View viewOk;

  public ReasonActivity_ViewBinding(final ReasonActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.choose_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.onekey_listView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable, so its fields can still be nulled after
    // this.target is cleared.
    ReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
