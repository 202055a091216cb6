/*
 * Binds the RecyclerView and SwipeRefreshLayout of PersonalMedicineCostActivity to its mRvCostList
 * and mSrf fields, and nulls both in unbind. The activity's load callbacks read mSrf, so after
 * unbind those fields are no longer usable.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class PersonalMedicineCostActivity_ViewBinding implements Unbinder {
  private PersonalMedicineCostActivity target;

  public PersonalMedicineCostActivity_ViewBinding(PersonalMedicineCostActivity target,
      View source) {
    this.target = target;

    target.mRvCostList = Utils.findRequiredViewAsType(source, R.id.rv_cost_list, "field 'mRvCostList'", RecyclerView.class);
    target.mSrf = Utils.findRequiredViewAsType(source, R.id.srf_rv_cost_list, "field 'mSrf'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonalMedicineCostActivity target = this.target;
    // A repeated unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCostList = null;
    target.mSrf = null;
  }
}
