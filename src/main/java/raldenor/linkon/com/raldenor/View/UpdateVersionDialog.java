/*
 * Shows a full-width, centered upgrade prompt with the version text, a list of change notes and an
 * update action. The isForce string decides whether the user may leave: "1" hides the close icon
 * and blocks cancelling, while any other value keeps the dialog closable. The notes come from info
 * split on "|" and fed into VersionAdapter. The update row closes the dialog before calling
 * UpdateListener.
 */
package raldenor.linkon.com.raldenor.View;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.adapter.VersionAdapter;

/**
 * 版本升级的dialog
 */
public class UpdateVersionDialog extends Dialog{
	private MyListView listView;
	private TextView versionText;
	private ImageView closeImage;
	private LinearLayout updateLayout;
	private Context context;
	private UpdateListener callback;
	
	private VersionAdapter versionAdapter;
	
	/**
	 * @param context —— the context
	 * @param version —— the version info
	 * @param info —— the update info, items separated by "|"
	 * @param isForce —— "1" means force update: the close icon is hidden and the dialog can't be cancelled
	 * @param listener —— the UpdateListener, see {@link UpdateListener}
	 */
	public UpdateVersionDialog(Context context, String version, String info, String isForce, UpdateListener listener) {
		super(context, R.style.dialog_share);
		setContentView(R.layout.update_version);
		this.callback = listener;
		this.context = context;
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = context.getResources().getDisplayMetrics().widthPixels;
		getWindow().setAttributes(p); 
		
		versionAdapter = new VersionAdapter(context);
		getWindow().setGravity(Gravity.CENTER);
		
		listView = (MyListView) findViewById(R.id.listview);
		versionText = (TextView) findViewById(R.id.tv_version);
		closeImage = (ImageView) findViewById(R.id.img_close);
		updateLayout = (LinearLayout) findViewById(R.id.lin_update);
		
		// Empty or the literal "null" keeps the close icon and outside-touch cancel but leaves
		// setCancelable at the Dialog default, unlike the non-"1" branch below, which sets it
		// explicitly.
		if(TextUtils.isEmpty(isForce) || "null".equals(isForce)) {
			closeImage.setVisibility(View.VISIBLE);
			setCanceledOnTouchOutside(true);
		}else {
			if(isForce.equals("1")) {
				closeImage.setVisibility(View.GONE);
				setCanceledOnTouchOutside(false); 
				setCancelable(false);
			}else {
				closeImage.setVisibility(View.VISIBLE);
				setCanceledOnTouchOutside(true);
				setCancelable(true);
			}
		}
		
		// When info is empty or "null" the adapter is never attached, so the notes list stays
		// blank.
		if(TextUtils.isEmpty(info) || "null".equals(info)) {
			
		}else {
			List<String> infos = new ArrayList<String>();
			// split takes a regex, so the bar is escaped; "a|b|c" gives the three notes "a", "b"
			// and "c".
			String [] infoStrings = info.split("\\|");
			for(int i=0; i<infoStrings.length; i++) {
				infos.add(infoStrings[i]);
			}
			versionAdapter.setData(infos);
			listView.setAdapter(versionAdapter);
		}
		
		// The version string is shown with a "V" prefix, exactly as passed.
		versionText.setText("V"+version);
		updateLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismissed first so the callback runs with the prompt already closed; in force
				// mode this row is the only control left that closes the dialog.
				dismiss();
				callback.onUpdate();
			}
		});
		
		closeImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
	}
	
	public interface UpdateListener {
		void onUpdate();
	}

}
