/*
 * Connects NoticationActivity's list view field to the view with id recycleview in the given root,
 * failing when that view is missing, and clears it on unbind. Because unbind also drops the stored
 * target, a second call throws.
 */
package raldenor.linkon.com.raldenor.ui.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class NoticationActivity_ViewBinding implements Unbinder {
  private NoticationActivity target;

  public NoticationActivity_ViewBinding(NoticationActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
