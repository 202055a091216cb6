/*
 * Connects RecordBloodGlucoseActivity's views to its fields and its click handling. The
 * constructor fills thirteen view fields by id and type, and attaches debouncing listeners to five
 * views. All five forward to target.onClick(View), which must distinguish them by id. The delete
 * button and btn_recode_by_equmient are each both a field and clickable, so one lookup serves both
 * roles. unbind, allowed once, nulls every field on the activity and then detaches the five
 * listeners.
 */
package raldenor.linkon.com.raldenor.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.widget.HorizontalScaleScrollView;
import raldenor.linkon.com.raldenor.widget.PopupView;

public class RecordBloodGlucoseActivity_ViewBinding implements Unbinder {
  private RecordBloodGlucoseActivity target;

  /**
   * Listener-bearing views are held here because unbind needs them; the rl_ rows and the toolbar
   * title have no field on the activity.
   */
  private View viewBtnDelete;

  private View viewRecodeByEquipment;

  private View viewMeasureTime;

  private View viewRightTitle;

  private View viewTimeFrame;

  public RecordBloodGlucoseActivity_ViewBinding(final RecordBloodGlucoseActivity target,
      View source) {
    this.target = target;

    View view;
    // Each typed lookup throws in the constructor if the id is missing or the view's class does
    // not match, so the layout and these field types must change together.
    target.mPopupView = Utils.findRequiredViewAsType(source, R.id.popup_view, "field 'mPopupView'", PopupView.class);
    target.mScaleView = Utils.findRequiredViewAsType(source, R.id.horizontal_scale_scroll_view, "field 'mScaleView'", HorizontalScaleScrollView.class);
    target.mBloodGlucoseValue = Utils.findRequiredViewAsType(source, R.id.tv_blood_glucose_value, "field 'mBloodGlucoseValue'", TextView.class);
    target.isTakeMedicine = Utils.findRequiredViewAsType(source, R.id.tv_is_take_medicine, "field 'isTakeMedicine'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchButton'", SwitchButton.class);
    target.mSymptom = Utils.findRequiredViewAsType(source, R.id.symptom, "field 'mSymptom'", FlexboxLayout.class);
    target.mMeasureTime = Utils.findRequiredViewAsType(source, R.id.measure_time, "field 'mMeasureTime'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.add_blood_glucose_remark, "field 'mRemark'", EditText.class);
    target.mTimeFrame = Utils.findRequiredViewAsType(source, R.id.blood_glucose_time_frame, "field 'mTimeFrame'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both bindings at once.
    view = Utils.findRequiredView(source, R.id.btn_delete_take_medicine, "field 'mBtnDelete' and method 'onClick'");
    // castView checks the type of the view already found instead of searching again; a view of
    // another class fails here.
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete_take_medicine, "field 'mBtnDelete'", TextView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTimeFrameLeft = Utils.findRequiredViewAsType(source, R.id.blood_glucose_time_frame_left, "field 'mTimeFrameLeft'", TextView.class);
    target.mSymptomTitle = Utils.findRequiredViewAsType(source, R.id.symptom_title, "field 'mSymptomTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_recode_by_equmient, "field 'btn_recode_by_equmient' and method 'onClick'");
    target.btn_recode_by_equmient = Utils.castView(view, R.id.btn_recode_by_equmient, "field 'btn_recode_by_equmient'", Button.class);
    viewRecodeByEquipment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_measure_time and rl_time_frame are clickable rows with no activity field. onClick
    // receives the row view itself, so its id is what the activity must match.
    view = Utils.findRequiredView(source, R.id.rl_measure_time, "method 'onClick'");
    viewMeasureTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "method 'onClick'");
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_frame, "method 'onClick'");
    viewTimeFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared.
    RecordBloodGlucoseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners, so after unbind any use of these activity fields
    // meets null.
    target.mPopupView = null;
    target.mScaleView = null;
    target.mBloodGlucoseValue = null;
    target.isTakeMedicine = null;
    target.mSwitchButton = null;
    target.mSymptom = null;
    target.mMeasureTime = null;
    target.mRemark = null;
    target.mTimeFrame = null;
    target.mBtnDelete = null;
    target.mTimeFrameLeft = null;
    target.mSymptomTitle = null;
    target.btn_recode_by_equmient = null;

    // viewBtnDelete is the same view as mBtnDelete. Its listener is removed through the binding's
    // own reference because the activity field is already null.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewRecodeByEquipment.setOnClickListener(null);
    viewRecodeByEquipment = null;
    viewMeasureTime.setOnClickListener(null);
    viewMeasureTime = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewTimeFrame.setOnClickListener(null);
    viewTimeFrame = null;
  }
}
