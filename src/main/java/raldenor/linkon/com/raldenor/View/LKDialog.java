/*
 * Builds a reusable dialog from the dialog_lk layout. The constructor looks up every child view,
 * sets the window to 85% of screen width and wires both buttons. The chained setters then pick
 * list or image content, button labels, text, adapter or image, and whether confirm is shown. List
 * and image keep the layout's visibility until setType is called. Confirm dismisses before calling
 * the listener, so any follow-up UI the listener opens appears after this dialog has closed.
 */
package raldenor.linkon.com.raldenor.View;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import raldenor.linkon.com.raldenor.adapter.LKAdapter;

/**
 * 药板用的提示框，链式设置：类型 (列表 / 图片)、按钮文字、标题、列表适配器或图片、是否显示确定按钮。
 * 取消关闭对话框；确定先关闭再通知 OnConfirmListener。
 */
public class LKDialog extends Dialog {

    public enum LKDialogType {
        LIST, IMAGE
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    private TextView contentView;
    private ImageView imageView;
    private RecyclerView listView;
    private TextView cancelButton;
    private TextView confirmButton;
    private View buttonLine;
    private OnConfirmListener onConfirmListener;

    public LKDialog(Context context) {
        super(context, R.style.own_dialog);
        setContentView(R.layout.dialog_lk);
        contentView = (TextView) findViewById(R.id.lk_dialog_content);
        imageView = (ImageView) findViewById(R.id.lk_dialog_image);
        listView = (RecyclerView) findViewById(R.id.lk_dialog_list);
        cancelButton = (TextView) findViewById(R.id.lk_dialog_cancel);
        confirmButton = (TextView) findViewById(R.id.lk_dialog_confirm);
        buttonLine = findViewById(R.id.lk_dialog_button_line);
        // A RecyclerView lays out nothing without a layout manager, so it is set before any
        // adapter can arrive.
        listView.setLayoutManager(new LinearLayoutManager(context));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a screen 1080 px wide gives a dialog 918 px wide.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        getWindow().setAttributes(params);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with the dialog already gone; cancel
                // only dismisses and calls no listener.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
    }

    public LKDialog setType(LKDialogType type) {
        // After this call exactly one of list and image is visible.
        listView.setVisibility(type == LKDialogType.LIST ? View.VISIBLE : View.GONE);
        imageView.setVisibility(type == LKDialogType.IMAGE ? View.VISIBLE : View.GONE);
        return this;
    }

    public LKDialog setButtonText(String cancel, String ok) {
        cancelButton.setText(cancel);
        confirmButton.setText(ok);
        return this;
    }

    public LKDialog setContentText(String content) {
        contentView.setText(content);
        return this;
    }

    public LKDialog setAdapter(LKAdapter adapter) {
        listView.setAdapter(adapter);
        return this;
    }

    public LKDialog setImageRes(int drawableRes) {
        imageView.setImageResource(drawableRes);
        return this;
    }

    /**
     * Without the confirm button only the cancel button is left.
     */
    public LKDialog setShowConfirm(boolean showConfirm) {
        // The divider is hidden together with confirm so no stray line remains beside the lone
        // cancel button.
        confirmButton.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        buttonLine.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Returns void, so it cannot be chained and must be called after the setters; a later call
     * replaces the listener, and null turns the callback off.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }
}
