/*
 * Shows a title-less dialog with a text field and two buttons for entering the user's relationship
 * to the patient. Confirm trims the text and shows a toast and stays open when nothing is left;
 * otherwise it hands the text to the listener without dismissing, so the caller decides when to
 * close. Cancel just dismisses.
 */
package raldenor.linkon.com.raldenor.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

/**
 * 输入 "与患者的关系" 的对话框：确定时把输入的文字交给 OnTextConfirmListener（由调用方关闭），
 * 没有输入时提示；取消直接关闭。
 */
public class EditTextDialog extends DialogFragment {

    public interface OnTextConfirmListener {
        void onTextConfirm(String text);
    }

    /**
     * Set before showing; when it is null, confirm only validates the input.
     */
    private OnTextConfirmListener onTextConfirmListener;

    public void setOnTextConfirmListener(OnTextConfirmListener listener) {
        this.onTextConfirmListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is embedded instead of shown as a dialog, so the
        // window changes are skipped then. The no-title request must come here, before the dialog
        // content is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = inflater.inflate(R.layout.dialog_edit_text, container, false);
        final EditText input = (EditText) view.findViewById(R.id.edit_text_dialog_input);
        view.findViewById(R.id.edit_text_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.edit_text_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty.
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getActivity(), "请输入您与患者的关系", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onTextConfirmListener != null) {
                    onTextConfirmListener.onTextConfirm(text);
                }
            }
        });
        return view;
    }
}
