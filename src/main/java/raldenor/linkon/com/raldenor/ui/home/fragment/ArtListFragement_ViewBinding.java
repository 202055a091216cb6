/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout from the inflated view when
 * constructed, failing if either id is missing. unbind clears both fields and its own target
 * reference, so a second call throws IllegalStateException.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class ArtListFragement_ViewBinding implements Unbinder {
  private ArtListFragement target;

  public ArtListFragement_ViewBinding(ArtListFragement target, View source) {
    this.target = target;

    target.artListRecycleview = Utils.findRequiredViewAsType(source, R.id.art_list_recycleview, "field 'artListRecycleview'", RecyclerView.class);
    target.swipeRefresfLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresfLayout, "field 'swipeRefresfLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArtListFragement target = this.target;
    // The target is cleared before the fields, so any later unbind call finds null here and throws
    // instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.artListRecycleview = null;
    target.swipeRefresfLayout = null;
  }
}
