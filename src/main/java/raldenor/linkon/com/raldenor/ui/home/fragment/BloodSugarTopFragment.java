/*
 * Shows the latest reading together with its status text and status color, in a fragment whose
 * "type" argument ties it to one category of events. The first values come from a serialized list
 * bean in the "data" argument. Later values arrive as EventTypeBean events on the default
 * EventBus, and these update the same views only when the type matches and DateUtils.isToday()
 * accepts the time. Registration starts in onCreate(), ends in onDestroyView(), and is restored in
 * initViews() when the view is rebuilt.
 */
package raldenor.linkon.com.raldenor.ui.home.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.ui.common.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.bean.BloodSugarFormBean;
import raldenor.linkon.com.raldenor.ui.home.bean.EventTypeBean;
import raldenor.linkon.com.raldenor.utils.AppLog;
import raldenor.linkon.com.raldenor.utils.DateUtils;
import raldenor.linkon.com.raldenor.utils.LKUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BloodSugarTopFragment extends BaseFragment {

    /**
     * Stays 0 until initViews() reads the "type" argument; Refresh() compares each event's type
     * against it.
     */
    private int type;
    private BloodSugarFormBean.ListBeanX.ListBean listBean;
    @BindView(R.id.ll_last_record)
    TextView mLastRecord;
    @BindView(R.id.chronic_disease_name)
    TextView mChronicGlucoseName;
    @BindView(R.id.last_record_state)
    TextView mLastRecordState;
    @BindView(R.id.chronic_disease_unit)
    TextView mChronicDiseaseUnit;
    @BindView(R.id.no_date)
    TextView mTvNoDate;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(EventTypeBean bean) {
        // Events for another type, or dated other than today, leave the views unchanged.
        if (bean.getType() == type) {
            if (!DateUtils.isToday(bean.getTime())) {
                return;
            }
            // A matching event hides the no-data text, because a value is now shown.
            mTvNoDate.setVisibility(View.GONE);
            mChronicGlucoseName.setText(getContext().getString(R.string.blood_glucose_name));
            mChronicDiseaseUnit.setText(getContext().getString(R.string.blood_glucose_unit));
            // "6.8" splits into "6" and "8", while a value without a decimal part is shown with "0".
            String[] valueParts = bean.getValue().split("\\.");
            SpannableStringBuilder stringBuilder = LKUtils.getLastRecord(getContext(), valueParts[0], ".", valueParts.length > 1 ? valueParts[1] : "0");
            mLastRecord.setText(stringBuilder);
            mLastRecordState.setText(LKUtils.getStatusText(bean.getState()));
            mLastRecordState.setTextColor(getContext().getResources().getColor(LKUtils.getStatusColor(bean.getState())));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.blood_sugar_top_fragment;
    }

    @Override
    protected void initViews() {
        // Re-register when the view is recreated after onDestroyView() unregistered this subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mChronicGlucoseName.setText(getContext().getString(R.string.blood_glucose_name));
        mChronicDiseaseUnit.setText(getContext().getString(R.string.blood_glucose_unit));
        if (getArguments() != null) {
            // Without "data", mTvNoDate keeps the visibility the layout gives it, and only type is
            // read.
            if (getArguments().get("data") != null) {
                mTvNoDate.setVisibility(View.GONE);
                listBean = (BloodSugarFormBean.ListBeanX.ListBean) getArguments().get("data");
                mLastRecordState.setText(LKUtils.getStatusText(listBean.getIndexstatus()));
                mLastRecordState.setTextColor(getContext().getResources().getColor(LKUtils.getStatusColor(listBean.getIndexstatus())));
                // A value with a dot is shown as the whole part, ".", and the part after the first
                // dot. A value without a dot gets "0" after the dot, so "7" appears as 7, ".", 0.
                if (listBean.getIndexvalue().contains(".")) {
                    mLastRecord.setText(LKUtils.getLastRecord(getContext(), listBean.getIndexvalue().split("\\.")[0], ".", listBean.getIndexvalue().split("\\.")[1]));
                } else {
                    mLastRecord.setText(LKUtils.getLastRecord(getContext(), listBean.getIndexvalue(), ".", "0"));
                }
                type = getArguments().getInt("type");

            } else {
                type = getArguments().getInt("type");
                AppLog.log("heheheheheheh", "mType = " + type);
            }

        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroyView(); initViews() registers again when the view is
        // recreated. EventBus throws on a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


}
