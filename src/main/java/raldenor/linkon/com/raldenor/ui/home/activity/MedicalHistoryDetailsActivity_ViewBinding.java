/*
 * Connects MedicalHistoryDetailsActivity's fields to its layout and later clears them. The
 * constructor looks up the eighteen value TextViews and the eighteen row LinearLayouts in source
 * by id, casting each into the target's field of the same name. unbind sets all thirty-six fields
 * to null and drops the target reference. No click listeners are installed, so unbind only has
 * fields to clear, and it may run once per binding.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class MedicalHistoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private MedicalHistoryDetailsActivity target;

  /**
   * source is the root view searched for each id. Every id below must exist in it with the stated
   * view class, or the constructor throws.
   */
  public MedicalHistoryDetailsActivity_ViewBinding(MedicalHistoryDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the string names the field in that error. A throw here stops the constructor,
    // so every later field stays unset.
    target.tvYljg = Utils.findRequiredViewAsType(source, R.id.tv_yljg, "field 'tvYljg'", TextView.class);
    target.tvSczdsj = Utils.findRequiredViewAsType(source, R.id.tv_sczdsj, "field 'tvSczdsj'", TextView.class);
    target.tvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'tvZs'", TextView.class);
    target.tvXbs = Utils.findRequiredViewAsType(source, R.id.tv_xbs, "field 'tvXbs'", TextView.class);
    target.tvJbs = Utils.findRequiredViewAsType(source, R.id.tv_jbs, "field 'tvJbs'", TextView.class);
    target.tvJws = Utils.findRequiredViewAsType(source, R.id.tv_jws, "field 'tvJws'", TextView.class);
    target.tvCrbs = Utils.findRequiredViewAsType(source, R.id.tv_crbs, "field 'tvCrbs'", TextView.class);
    target.tvJzs = Utils.findRequiredViewAsType(source, R.id.tv_jzs, "field 'tvJzs'", TextView.class);
    target.tvAbo = Utils.findRequiredViewAsType(source, R.id.tv_abo, "field 'tvAbo'", TextView.class);
    target.tvRh = Utils.findRequiredViewAsType(source, R.id.tv_rh, "field 'tvRh'", TextView.class);
    target.tvYfjzs = Utils.findRequiredViewAsType(source, R.id.tv_yfjzs, "field 'tvYfjzs'", TextView.class);
    target.tvSss = Utils.findRequiredViewAsType(source, R.id.tv_sss, "field 'tvSss'", TextView.class);
    target.tvSxs = Utils.findRequiredViewAsType(source, R.id.tv_sxs, "field 'tvSxs'", TextView.class);
    target.tvGms = Utils.findRequiredViewAsType(source, R.id.tv_gms, "field 'tvGms'", TextView.class);
    target.tvGrs = Utils.findRequiredViewAsType(source, R.id.tv_grs, "field 'tvGrs'", TextView.class);
    target.tvHys = Utils.findRequiredViewAsType(source, R.id.tv_hys, "field 'tvHys'", TextView.class);
    target.tvYjs = Utils.findRequiredViewAsType(source, R.id.tv_yjs, "field 'tvYjs'", TextView.class);
    target.tvYys = Utils.findRequiredViewAsType(source, R.id.tv_yys, "field 'tvYys'", TextView.class);
    // The row containers start here, in a different order from the TextViews above. Each lookup
    // stands alone, so the order has no effect.
    target.linYljg = Utils.findRequiredViewAsType(source, R.id.lin_yljg, "field 'linYljg'", LinearLayout.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    target.linZs = Utils.findRequiredViewAsType(source, R.id.lin_zs, "field 'linZs'", LinearLayout.class);
    target.linXbs = Utils.findRequiredViewAsType(source, R.id.lin_xbs, "field 'linXbs'", LinearLayout.class);
    target.linJbs = Utils.findRequiredViewAsType(source, R.id.lin_jbs, "field 'linJbs'", LinearLayout.class);
    target.linJws = Utils.findRequiredViewAsType(source, R.id.lin_jws, "field 'linJws'", LinearLayout.class);
    target.linCrbs = Utils.findRequiredViewAsType(source, R.id.lin_crbs, "field 'linCrbs'", LinearLayout.class);
    target.linJzs = Utils.findRequiredViewAsType(source, R.id.lin_jzs, "field 'linJzs'", LinearLayout.class);
    target.linAbo = Utils.findRequiredViewAsType(source, R.id.lin_abo, "field 'linAbo'", LinearLayout.class);
    target.linRh = Utils.findRequiredViewAsType(source, R.id.lin_rh, "field 'linRh'", LinearLayout.class);
    target.linYfjzs = Utils.findRequiredViewAsType(source, R.id.lin_yfjzs, "field 'linYfjzs'", LinearLayout.class);
    target.linSss = Utils.findRequiredViewAsType(source, R.id.lin_sss, "field 'linSss'", LinearLayout.class);
    target.linSxs = Utils.findRequiredViewAsType(source, R.id.lin_sxs, "field 'linSxs'", LinearLayout.class);
    target.linGms = Utils.findRequiredViewAsType(source, R.id.lin_gms, "field 'linGms'", LinearLayout.class);
    target.linGrs = Utils.findRequiredViewAsType(source, R.id.lin_grs, "field 'linGrs'", LinearLayout.class);
    target.linHys = Utils.findRequiredViewAsType(source, R.id.lin_hys, "field 'linHys'", LinearLayout.class);
    target.linYjs = Utils.findRequiredViewAsType(source, R.id.lin_yjs, "field 'linYjs'", LinearLayout.class);
    target.linYys = Utils.findRequiredViewAsType(source, R.id.lin_yys, "field 'linYys'", LinearLayout.class);
  }

  /**
   * Reverses the constructor by nulling every field it set, in the same two groups.
   */
  @Override
  public void unbind() {
    MedicalHistoryDetailsActivity target = this.target;
    // The target is copied to a local and the field is cleared first, so a second call reaches
    // this check and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so it must not touch the
    // views once unbind has run.
    target.tvYljg = null;
    target.tvSczdsj = null;
    target.tvZs = null;
    target.tvXbs = null;
    target.tvJbs = null;
    target.tvJws = null;
    target.tvCrbs = null;
    target.tvJzs = null;
    target.tvAbo = null;
    target.tvRh = null;
    target.tvYfjzs = null;
    target.tvSss = null;
    target.tvSxs = null;
    target.tvGms = null;
    target.tvGrs = null;
    target.tvHys = null;
    target.tvYjs = null;
    target.tvYys = null;
    target.linYljg = null;
    target.linTime = null;
    target.linZs = null;
    target.linXbs = null;
    target.linJbs = null;
    target.linJws = null;
    target.linCrbs = null;
    target.linJzs = null;
    target.linAbo = null;
    target.linRh = null;
    target.linYfjzs = null;
    target.linSss = null;
    target.linSxs = null;
    target.linGms = null;
    target.linGrs = null;
    target.linHys = null;
    target.linYjs = null;
    target.linYys = null;
  }
}
