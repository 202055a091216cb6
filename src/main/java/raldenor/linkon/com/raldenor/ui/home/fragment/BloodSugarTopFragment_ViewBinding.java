/*
 * Connects BloodSugarTopFragment to its layout. The constructor looks up five views in source by
 * id and assigns each to the matching fragment field, which is why those fields are not private.
 * unbind() sets all five back to null and drops the target, so calling it twice throws
 * IllegalStateException.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkonworks.patientmanager.R;

public class BloodSugarTopFragment_ViewBinding implements Unbinder {
  private BloodSugarTopFragment target;

  public BloodSugarTopFragment_ViewBinding(BloodSugarTopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType() fails when an id is absent from the layout or the view is not a
    // TextView; the quoted field name is used in that error.
    target.mLastRecord = Utils.findRequiredViewAsType(source, R.id.ll_last_record, "field 'mLastRecord'", TextView.class);
    target.mChronicGlucoseName = Utils.findRequiredViewAsType(source, R.id.chronic_disease_name, "field 'mChronicGlucoseName'", TextView.class);
    target.mLastRecordState = Utils.findRequiredViewAsType(source, R.id.last_record_state, "field 'mLastRecordState'", TextView.class);
    target.mChronicDiseaseUnit = Utils.findRequiredViewAsType(source, R.id.chronic_disease_unit, "field 'mChronicDiseaseUnit'", TextView.class);
    target.mTvNoDate = Utils.findRequiredViewAsType(source, R.id.no_date, "field 'mTvNoDate'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodSugarTopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLastRecord = null;
    target.mChronicGlucoseName = null;
    target.mLastRecordState = null;
    target.mChronicDiseaseUnit = null;
    target.mTvNoDate = null;
  }
}
