/*
 * Connects eight TextViews of one layout to the matching fields of MedicineDetailsActivity, and
 * later detaches them. The constructor looks up each view by id under the given root view and
 * assigns it to its field. unbind clears the same eight fields and forgets the target. It must
 * follow construction and can succeed only once, because it empties the stored target.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class MedicineDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; a null value marks the bindings as
   * already cleared.
   */
  private MedicineDetailsActivity target;

  public MedicineDetailsActivity_ViewBinding(MedicineDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not a
    // TextView, so the layout must contain all eight ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTaboo = Utils.findRequiredViewAsType(source, R.id.tv_taboo, "field 'tvTaboo'", TextView.class);
    target.tvIndications = Utils.findRequiredViewAsType(source, R.id.tv_indications, "field 'tvIndications'", TextView.class);
    target.tvTermOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_term_of_validity, "field 'tvTermOfValidity'", TextView.class);
    target.tvGenerationEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_generation_enterprise, "field 'tvGenerationEnterprise'", TextView.class);
    target.tvApprovalNumber = Utils.findRequiredViewAsType(source, R.id.tv_approval_number, "field 'tvApprovalNumber'", TextView.class);
    target.tvMattersNeedingAttention = Utils.findRequiredViewAsType(source, R.id.tv_matters_needing_attention, "field 'tvMattersNeedingAttention'", TextView.class);
  }

  @Override
  public void unbind() {
    MedicineDetailsActivity target = this.target;
    // A second unbind finds target null and throws here rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvTaboo = null;
    target.tvIndications = null;
    target.tvTermOfValidity = null;
    target.tvGenerationEnterprise = null;
    target.tvApprovalNumber = null;
    target.tvMattersNeedingAttention = null;
  }
}
