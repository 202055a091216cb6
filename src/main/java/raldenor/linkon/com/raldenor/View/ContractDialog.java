/*
 * Shows a full-width, centered dialog asking the user to confirm signing, with cancel and confirm
 * buttons wired in setListeners. Cancel only closes the dialog, while confirm closes it and then
 * calls the ContractListener given to the constructor. The layout must be set before the buttons
 * are looked up, since findViewById searches the content view.
 */
package raldenor.linkon.com.raldenor.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

/**
 * 提示签约dialog
 */
public class ContractDialog extends Dialog {
	
	private TextView cancelButton;
	private TextView confirmButton;
	private Context context;
	private ContractListener listener;
	private ImageView contractImage;

	/**
	 * @param context —— the context
	 * @param listener —— the ContractListener, see {@link ContractListener}
	 */
	public ContractDialog(Context context, ContractListener listener) {
		super(context, R.style.dialog_share);
		setContentView(R.layout.popu_qianyue);
		this.listener = listener;
		this.contractImage = contractImage;
		this.context = context;
		// Stretches the dialog window to the screen's full pixel width.
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = context.getResources().getDisplayMetrics().widthPixels;
		getWindow().setAttributes(p);
		cancelButton = (TextView) findViewById(R.id.tv_cancle);
		confirmButton = (TextView) findViewById(R.id.tv_enter);
		
		getWindow().setGravity(Gravity.CENTER);
		setListeners();
	}

	/**
	 * 设置监听器
	 */
	private void setListeners() {
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the listener runs, so the callback can open
				// another dialog or screen without this one still showing.
				dismiss();
				listener.onConfirm();
			}
		});
	}
	
	public interface ContractListener {
		/**
		 * 确定签约
		 */
		void onConfirm();
	}

}
