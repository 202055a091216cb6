/*
 * Builds a dialog with the own_dialog style and the dialog_notice layout, sized to a fraction of
 * the screen width, whose single button dismisses it.
 */
package raldenor.linkon.com.raldenor.View;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.linkonworks.patientmanager.R;

/**
 * 非签约用户的提示框：说明无法使用该功能，"知道了" 关闭。
 */
public class NoticeDialog extends Dialog {

    public NoticeDialog(Context context) {
        super(context, R.style.own_dialog);
        setContentView(R.layout.dialog_notice);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window width is 80% of the screen width, so a 1080 px wide screen gives 864 px; only
        // the width is changed here.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        getWindow().setAttributes(params);
        findViewById(R.id.notice_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
