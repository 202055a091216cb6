/*
 * Binds RecordListFragment's RecyclerView and SwipeRefreshLayout fields to views under a given
 * root by id. unbind nulls both fields; a second unbind throws IllegalStateException.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class RecordListFragment_ViewBinding implements Unbinder {
  private RecordListFragment target;

  public RecordListFragment_ViewBinding(RecordListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.fragment_record_list_rv, "field 'mRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
  }
}
