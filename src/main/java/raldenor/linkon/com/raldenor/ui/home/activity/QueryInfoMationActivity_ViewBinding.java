/*
 * Connects eight clickable views of a QueryInfoMationActivity layout to the activity's single
 * onClick(View) handler, and later detaches them. The constructor finds each view by id in the
 * source view, keeps it in a field, and installs a DebouncingOnClickListener that passes the
 * clicked view to target.onClick. The activity must therefore tell the eight views apart by
 * v.getId(). unbind may run only once after construction: it clears the target, then removes every
 * listener and drops each stored view.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class QueryInfoMationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private QueryInfoMationActivity target;

  /**
   * Each stored view exists only so unbind can remove the listener installed on it; the activity
   * itself keeps no field for these views.
   */
  private View viewPersonalMedicines;

  private View viewInspectionReport;

  private View viewNcdDigest;

  private View viewEvaluation;

  private View viewReturnTheQuery;

  private View viewReferralQueries;

  private View viewPriceQuery;

  private View viewCostDetail;

  public QueryInfoMationActivity_ViewBinding(final QueryInfoMationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description string names the
    // binding in that error. A layout missing any of these eight ids therefore fails in this
    // constructor rather than on a later click.
    view = Utils.findRequiredView(source, R.id.iv_personal_medicines, "method 'onClick'");
    viewPersonalMedicines = view;
    // The debouncing listener drops a second tap that arrives before the first one's reset runs on
    // the main thread. This stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inspection_report, "method 'onClick'");
    viewInspectionReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ncd_digest, "method 'onClick'");
    viewNcdDigest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evaluation, "method 'onClick'");
    viewEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return_the_query, "method 'onClick'");
    viewReturnTheQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_referral_queries, "method 'onClick'");
    viewReferralQueries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_price_query, "method 'onClick'");
    viewPriceQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cost_detail, "method 'onClick'");
    viewCostDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws instead of doing nothing, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    viewPersonalMedicines.setOnClickListener(null);
    viewPersonalMedicines = null;
    viewInspectionReport.setOnClickListener(null);
    viewInspectionReport = null;
    viewNcdDigest.setOnClickListener(null);
    viewNcdDigest = null;
    viewEvaluation.setOnClickListener(null);
    viewEvaluation = null;
    viewReturnTheQuery.setOnClickListener(null);
    viewReturnTheQuery = null;
    viewReferralQueries.setOnClickListener(null);
    viewReferralQueries = null;
    viewPriceQuery.setOnClickListener(null);
    viewPriceQuery = null;
    viewCostDetail.setOnClickListener(null);
    viewCostDetail = null;
  }
}
