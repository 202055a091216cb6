/*
 * Butter Knife binding for the medication plan screen. The constructor looks up the activity's
 * view fields by id in the given root view and routes clicks on the spec row, frequency row,
 * delete button and add-time row to the activity's onClick. The four clickable views are kept so
 * that unbind can detach their listeners; unbind then nulls every bound field and the target, and
 * a second call throws.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.widget.NestFullListView;

public class AddNewTakeMedicinePlanActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  private AddNewTakeMedicinePlanActivity target;

  private View viewMedicineStandard;

  private View viewMedicineFrequency;

  private View viewDelete;

  private View viewAddTakeMedicineTime;

  public AddNewTakeMedicinePlanActivity_ViewBinding(final AddNewTakeMedicinePlanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id.
    target.mMedicineName = Utils.findRequiredViewAsType(source, R.id.medicine_name, "field 'mMedicineName'", EditText.class);
    target.mTvStandard = Utils.findRequiredViewAsType(source, R.id.tv_medicine_standard, "field 'mTvStandard'", TextView.class);
    target.mTvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_medicine_frequency, "field 'mTvFrequency'", TextView.class);
    target.mRvTimeList = Utils.findRequiredViewAsType(source, R.id.rv_time_list, "field 'mRvTimeList'", NestFullListView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.add_take_medicine_remark, "field 'mRemark'", EditText.class);
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchBtn'", SwitchButton.class);
    target.mTvIsTakeMedicine = Utils.findRequiredViewAsType(source, R.id.tv_is_take_medicine, "field 'mTvIsTakeMedicine'", TextView.class);
    // The delete button is both a field and a click target, so it is found once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_delete_take_medicine, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.btn_delete_take_medicine, "field 'mDelete'", TextView.class);
    viewDelete = view;
    // Debouncing listeners collapse rapid repeated clicks into one call of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three row views carry only click listeners and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_medicine_standard, "method 'onClick'");
    viewMedicineStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medicine_frequency, "method 'onClick'");
    viewMedicineFrequency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_take_medicine_time, "method 'onClick'");
    viewAddTakeMedicineTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewTakeMedicinePlanActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMedicineName = null;
    target.mTvStandard = null;
    target.mTvFrequency = null;
    target.mRvTimeList = null;
    target.mRemark = null;
    target.mSwitchBtn = null;
    target.mTvIsTakeMedicine = null;
    target.mDelete = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewMedicineStandard.setOnClickListener(null);
    viewMedicineStandard = null;
    viewMedicineFrequency.setOnClickListener(null);
    viewMedicineFrequency = null;
    viewAddTakeMedicineTime.setOnClickListener(null);
    viewAddTakeMedicineTime = null;
  }
}
