/*
 * Fetches the user's own record by the stored user_id and shows either the signed doctor's card or
 * an empty hint. The request starts from onCreateView. Each callback first checks isAdded, so a
 * reply arriving after detach touches no views. showDoctor then chooses between the card and
 * emptyView.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

import java.util.HashMap;

import raldenor.linkon.com.raldenor.api.ApiRequest;
import raldenor.linkon.com.raldenor.api.ResultCallback;
import raldenor.linkon.com.raldenor.ui.common.bean.UserInfoByUserIdBean;
import raldenor.linkon.com.raldenor.utils.SPUtils;

/**
 * 我的医生：显示签约医生的姓名、工号、签约病种；没有签约医生时给出提示。宿主页面的标题
 * (R.id.title) 取 argument "title"。
 */
public class Mine_DoctorFragment extends HostTitleFragment {
    private View doctorCard;
    private View emptyView;
    private TextView nameView;
    private TextView numberView;
    private TextView diseaseView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_doctor_fragment, container, false);
        doctorCard = view.findViewById(R.id.mine_doctor_card);
        emptyView = view.findViewById(R.id.mine_doctor_empty);
        nameView = (TextView) view.findViewById(R.id.mine_doctor_name);
        numberView = (TextView) view.findViewById(R.id.mine_doctor_number);
        diseaseView = (TextView) view.findViewById(R.id.mine_doctor_disease);
        // Runs every time the view is created, so coming back after the view was destroyed fetches
        // the data again.
        loadDoctor();
        return view;
    }

    private void loadDoctor() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", SPUtils.getString(getContext(), "user_id"));
        ApiRequest.getInstance().postBody("patientInfo/queryByUserid", params, UserInfoByUserIdBean.class, new ResultCallback<UserInfoByUserIdBean>() {
            @Override
            public void onSuccess(UserInfoByUserIdBean result) {
                if (isAdded()) {
                    showDoctor(result);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (isAdded()) {
                    Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
                    // On failure the hint is shown, but doctorCard keeps whatever visibility the
                    // layout gave it.
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNetworkUnavailable() {
                // With no network it only shows a toast; both views keep their current state.
                if (isAdded()) {
                    Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showDoctor(UserInfoByUserIdBean info) {
        // The card needs a doctor name. If info is null or getQyysxm is empty, the hint is shown
        // instead, whatever else is filled in.
        if (info == null || TextUtils.isEmpty(info.getQyysxm())) {
            doctorCard.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        doctorCard.setVisibility(View.VISIBLE);
        nameView.setText(info.getQyysxm());
        // A missing number or disease still shows the card, with "--" after the label; e.g.
        // getQyysgh null gives "工号：--".
        numberView.setText("工号：" + orDash(info.getQyysgh()));
        diseaseView.setText("签约病种：" + orDash(info.getMbmc()));
    }

    /**
     * Also maps the literal text "null" to "--".
     */
    private static String orDash(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text) ? "--" : text;
    }
}
