/*
 * Connects MessageActivity's two view fields to views found by id in the given root, and later
 * detaches them. The constructor fails if either view is missing or of the wrong type. unbind
 * clears the fields and the stored target, so a second unbind call throws.
 */
package raldenor.linkon.com.raldenor.ui.message.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.swipeRefresfLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresfLayout, "field 'swipeRefresfLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.swipeRefresfLayout = null;
  }
}
