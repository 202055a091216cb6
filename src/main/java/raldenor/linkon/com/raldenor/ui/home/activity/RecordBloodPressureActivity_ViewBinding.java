/*
 * Binds the views of RecordBloodPressureActivity's layout into its fields and routes eight
 * clickable views to its single onClick method, using ButterKnife helpers. The constructor
 * searches source for each id. Every lookup is required, so a layout without one of these ids
 * fails at bind time, with the quoted description in the error. Clickable views are kept in view
 * fields so that unbind can detach their listeners. unbind clears everything and may run only
 * once.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.widget.DiscView;
import raldenor.linkon.com.raldenor.widget.PopupView;

public class RecordBloodPressureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is the guard against a second unbind.
   */
  private RecordBloodPressureActivity target;

  /**
   * Each of these view fields keeps a clicked view only so that unbind can remove its listener.
   * Five of them have no matching field on the activity.
   */
  private View viewDialogBg;

  private View viewDelete;

  private View viewRecodeByEquipment;

  private View viewHeartRate;

  private View viewMeasureTime;

  private View viewRightTitle;

  private View viewLkDelete;

  private View viewQuestion;

  public RecordBloodPressureActivity_ViewBinding(final RecordBloodPressureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step. The
    // quoted field name goes into the message if either step fails.
    target.mDiscViewLeft = Utils.findRequiredViewAsType(source, R.id.disc_view_left, "field 'mDiscViewLeft'", DiscView.class);
    target.mDiscViewRight = Utils.findRequiredViewAsType(source, R.id.disc_view_right, "field 'mDiscViewRight'", DiscView.class);
    target.mPopupView = Utils.findRequiredViewAsType(source, R.id.popup_view, "field 'mPopupView'", PopupView.class);
    target.mHeartRate = Utils.findRequiredViewAsType(source, R.id.heart_rate, "field 'mHeartRate'", TextView.class);
    target.mTvSystolicPressureValue = Utils.findRequiredViewAsType(source, R.id.tv_systolic_pressure_value, "field 'mTvSystolicPressureValue'", TextView.class);
    target.mTvDiastolicPressureValue = Utils.findRequiredViewAsType(source, R.id.tv_diastolic_pressure_value, "field 'mTvDiastolicPressureValue'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.add_blood_pressure_remark, "field 'mRemark'", EditText.class);
    target.mIsTakeMedicine = Utils.findRequiredViewAsType(source, R.id.tv_is_take_medicine, "field 'mIsTakeMedicine'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchButton'", SwitchButton.class);
    target.mSymptom = Utils.findRequiredViewAsType(source, R.id.symptom, "field 'mSymptom'", FlexboxLayout.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.lk_dialog, "field 'mDialog'", RelativeLayout.class);
    // A view that is both a field and a click target is found once, cast into the field, and kept
    // uncast for unbind.
    view = Utils.findRequiredView(source, R.id.lk_dialog_bg, "field 'mDialogBg' and method 'onClick'");
    target.mDialogBg = Utils.castView(view, R.id.lk_dialog_bg, "field 'mDialogBg'", RelativeLayout.class);
    viewDialogBg = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, which has to tell the views apart by the
        // id of the view passed in.
        target.onClick(p0);
      }
    });
    target.mSymptomTitle = Utils.findRequiredViewAsType(source, R.id.symptom_title, "field 'mSymptomTitle'", RelativeLayout.class);
    target.mTimeFrame = Utils.findRequiredViewAsType(source, R.id.time_frame, "field 'mTimeFrame'", RadioGroup.class);
    target.mMeasureTime = Utils.findRequiredViewAsType(source, R.id.measure_time, "field 'mMeasureTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete_take_medicine, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.btn_delete_take_medicine, "field 'mDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recode_by_equmient, "field 'btn_recode_by_equmient' and method 'onClick'");
    target.btn_recode_by_equmient = Utils.castView(view, R.id.btn_recode_by_equmient, "field 'btn_recode_by_equmient'", Button.class);
    viewRecodeByEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, so no field of the activity is set.
    view = Utils.findRequiredView(source, R.id.btn_heart_rate, "method 'onClick'");
    viewHeartRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_measure_time, "method 'onClick'");
    viewMeasureTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "method 'onClick'");
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lk_delete and btn_delete_take_medicine are separate ids with separate listeners, though both
    // go to the same onClick.
    view = Utils.findRequiredView(source, R.id.lk_delete, "method 'onClick'");
    viewLkDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared first, so a repeated call reaches the check with
    // null and throws.
    RecordBloodPressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views. Code that touches these
    // fields after unbind sees null.
    target.mDiscViewLeft = null;
    target.mDiscViewRight = null;
    target.mPopupView = null;
    target.mHeartRate = null;
    target.mTvSystolicPressureValue = null;
    target.mTvDiastolicPressureValue = null;
    target.mRemark = null;
    target.mIsTakeMedicine = null;
    target.mSwitchButton = null;
    target.mSymptom = null;
    target.mDialog = null;
    target.mDialogBg = null;
    target.mSymptomTitle = null;
    target.mTimeFrame = null;
    target.mMeasureTime = null;
    target.mDelete = null;
    target.btn_recode_by_equmient = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which still
    // refers to the activity.
    viewDialogBg.setOnClickListener(null);
    viewDialogBg = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewRecodeByEquipment.setOnClickListener(null);
    viewRecodeByEquipment = null;
    viewHeartRate.setOnClickListener(null);
    viewHeartRate = null;
    viewMeasureTime.setOnClickListener(null);
    viewMeasureTime = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewLkDelete.setOnClickListener(null);
    viewLkDelete = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
  }
}
