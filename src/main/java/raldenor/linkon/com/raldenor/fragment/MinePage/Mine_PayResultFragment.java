/*
 * Shows a payment result screen. The result text takes the "title" argument when present. The done
 * button pops the fragment back stack and then reports RESULT_OK with an empty Intent to the
 * target fragment, if one was set.
 */
package raldenor.linkon.com.raldenor.fragment.MinePage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

/**
 * 支付结果：显示 argument "title"（如 "支付成功"），也作为宿主页面的标题 (R.id.title)。"完成" 退回上一页，
 * 并把 RESULT_OK 交给目标 Fragment（请求码 100）。
 */
public class Mine_PayResultFragment extends HostTitleFragment {
    /**
     * Request code the target fragment receives in onActivityResult, so the fragment that
     * registered itself as target has to check for 100.
     */
    private static final int REQUEST_PAY = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_pay_result_fragment, container, false);
        // With no arguments or no "title" key, the text from the layout stays as it is.
        String title = getArguments() == null ? null : getArguments().getString("title");
        if (title != null) {
            ((TextView) view.findViewById(R.id.pay_result_text)).setText(title);
        }
        view.findViewById(R.id.pay_result_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(REQUEST_PAY, Activity.RESULT_OK, new Intent());
                }
            }
        });
        return view;
    }
}
