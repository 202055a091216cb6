/*
 * Shows a full-width, centered status dialog whose single cancel text closes it, with no callback
 * to the caller.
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

public class ContractStatusDialog extends Dialog {

	private TextView cancelButton;
	private Context context;
	private ImageView statusImage;

	public ContractStatusDialog(Context context) {
		super(context, R.style.dialog_share);
		setContentView(R.layout.popu_qianyue_status);
		this.statusImage = statusImage;
		this.context = context;
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// The width is set to the display's pixel width so the dialog spans the screen.
		p.width = context.getResources().getDisplayMetrics().widthPixels;
		getWindow().setAttributes(p);
		cancelButton = (TextView) findViewById(R.id.tv_cancle);
		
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
				// cancel() runs any OnCancelListener the caller attached before dismissing, which
				// is the only way a caller can observe the close.
				cancel();
			}
		});
	}

}
