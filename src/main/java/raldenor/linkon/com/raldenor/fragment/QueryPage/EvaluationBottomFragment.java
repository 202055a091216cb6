/*
 * Shows one entry of a posted evaluation result: the fragment reads its "position" argument and
 * registers with the default EventBus in onCreate, and unregisters in onDestroy. When an
 * EvaluationBottomBean arrives, getData takes the list element at that index and writes its
 * disease level, a risk label mapped from a code, and its result grading into three text views.
 * onHiddenChanged reads the arguments of child fragments to set a title and to show or hide a type
 * icon.
 */
package raldenor.linkon.com.raldenor.fragment.QueryPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.fragment.BaseFragment;
import raldenor.linkon.com.raldenor.ui.home.bean.EvaluationBottomBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluationBottomFragment extends BaseFragment  {

    private TextView titleText;
    private ImageView typeIcon;
    private TextView sicknessLevelText;

    private TextView riskLevelText;
    private TextView dependenceLevelText;
    /**
     * Index into the posted list that this fragment displays, read once from its arguments in
     * onCreate.
     */
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.evaluation_bottom_fragment, container, false);
        sicknessLevelText = (TextView) v.findViewById(R.id.tx_sickness_level);
        riskLevelText = (TextView) v.findViewById(R.id.tx_risk_level);
        dependenceLevelText = (TextView) v.findViewById(R.id.tx_dependence_level);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events are received for the whole fragment
        // lifetime and not just while the view is shown.
        EventBus.getDefault().register(this);
        // Needs arguments to be set; a missing "position" key reads as 0, so the fragment would
        // show the first entry.
        position = getArguments().getInt("position");

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The title comes from the last child fragment's arguments and the type flag from the
            // first; with a single child both reads hit the same fragment.
            titleText.setText(getChildFragmentManager().getFragments().get(getChildFragmentManager().getFragments().size() - 1).getArguments().getString("title"));
            Bundle b = getChildFragmentManager().getFragments().get(0).getArguments();
            int type = b.getInt("type", 0);
            // Only type 1 shows the icon; any other value, including the default 0 for an absent
            // key, hides it.
            if (type == 1) {
                typeIcon.setVisibility(View.VISIBLE);
            } else {
                typeIcon.setVisibility(View.GONE);
            }
        } else {
            typeIcon.setVisibility(View.GONE);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * MAIN thread mode makes the setText calls run on the UI thread whatever thread posted the
     * bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public   void getData(EvaluationBottomBean medicalHistory) {
        // A null bean or an empty list leaves the current texts unchanged.
        if (medicalHistory == null
                || medicalHistory.getList() == null
                || medicalHistory.getList().isEmpty()){
            return;
        }
        // Only the iteration where i equals position does any work: position 2 with five entries
        // shows element 2, while position 5 with three entries changes nothing.
        for (int i = 0; i <medicalHistory.getList().size() ; i++) {
            if(position==i) {

                EvaluationBottomBean.Data data = medicalHistory.getList().get(i);

                //                    构建阅终结果
                sicknessLevelText.setText(data.getDiseaselevel());

                String risklevel = data.getDangerlevel();

                // Risk code "1" shows low risk, "2" medium risk, "3" high risk; null or any other
                // value shows unknown. Comparing from the literal side keeps a null code from
                // throwing.
                if ("1".equals(risklevel)) {
                    riskLevelText.setText("低危");
                } else if ("2".equals(risklevel)) {
                    riskLevelText.setText("中危");
                } else if ("3".equals(risklevel)) {
                    riskLevelText.setText("高危");
                } else {
                    riskLevelText.setText("未知");
                }

                dependenceLevelText.setText(data.getResultgrading());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
