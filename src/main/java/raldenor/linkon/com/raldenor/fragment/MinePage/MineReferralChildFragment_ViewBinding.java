/*
 * Binds the fragment's RecyclerView field to the nottreat_list view, failing if it is missing or
 * of another type, and unbind sets the field back to null.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class MineReferralChildFragment_ViewBinding implements Unbinder {
  private MineReferralChildFragment target;

  public MineReferralChildFragment_ViewBinding(MineReferralChildFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.nottreat_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineReferralChildFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
