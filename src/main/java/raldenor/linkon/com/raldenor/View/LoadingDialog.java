/*
 * A spinner dialog whose only changeable state is an optional message line; touching outside the
 * dialog does not close it.
 */
package raldenor.linkon.com.raldenor.View;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

/**
 * 加载中对话框：转圈和一行可选的说明文字。
 */
public class LoadingDialog extends Dialog {
    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.own_dialog);
        setContentView(R.layout.dialog_loading);
        messageView = (TextView) findViewById(R.id.loading_dialog_message);
        // Only outside touches are blocked; cancelability is not changed here, so the back key
        // still behaves as the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * An empty message hides the text line and shows only the spinner.
     */
    public LoadingDialog setMessage(String message) {
        messageView.setText(message);
        // TextUtils.isEmpty treats null and empty alike, so setMessage(null) also hides the line.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }
}
