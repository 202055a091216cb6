/*
 * Shows a bottom-anchored, full-width list dialog with a title, one row per ReportBean name and a
 * cancel text. ReportAdapter reads the reports field directly, so the list passed to the
 * constructor is what the rows show. Tapping a row closes the dialog and reports the row's
 * position to ReportItemListener, and the caller maps that position back into its own list.
 */
package raldenor.linkon.com.raldenor.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.linkonworks.patientmanager.R;

import java.util.ArrayList;
import java.util.List;

import raldenor.linkon.com.raldenor.bean.ReportBean;

/**
 * 举报的dialog
 */
public class ReportDialog extends Dialog {
	private ListView listView;
	private TextView cancelButton, titleText;
	private Context context;
	private ReportItemListener listener;
	/**
	 * The constructor replaces this with its argument before the adapter is attached, so this
	 * empty list is never shown.
	 */
	List<ReportBean> reports = new ArrayList<ReportBean>();
	private ReportAdapter adapter = new ReportAdapter();

	/**
	 * @param context —— the Context
	 * @param title —— the dialog title
	 * @param reports —— The report bean list
	 * @param listener —— the ReportItemListener, see {@link ReportItemListener}
	 */
	public ReportDialog(Context context, String title, List<ReportBean> reports, ReportItemListener listener) {
		super(context, R.style.dialog_share);
		setContentView(R.layout.report_activity);
		this.reports = reports;
		this.listener = listener;
		this.context = context;
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = context.getResources().getDisplayMetrics().widthPixels;
		getWindow().setAttributes(p);
		listView = (ListView) findViewById(R.id.listview_jubao);
		cancelButton = (TextView) findViewById(R.id.text_cancel);
		titleText = (TextView) findViewById(R.id.title);

		getWindow().setGravity(Gravity.BOTTOM);
		titleText.setText(title);
		listView.setAdapter(adapter);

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
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The dialog is cancelled first, then the position is passed on; it indexes the
				// reports list given to the constructor.
				cancel();
				listener.onItemSelected(position);
				
			}
		});
	}
	
	/**
	 * item click 监听器
	 */
	public interface ReportItemListener {
		/**
		 * @param position —— select item pos
		 */
		void onItemSelected(int position);
	}
	
	private class ReportAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return reports.size();
		}

		@Override
		public Object getItem(int arg0) {
			return reports.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			// The row position doubles as its id.
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ReportViewHolder holder;
			// A row is inflated only when the ListView has no view to recycle; a recycled row gets
			// its TextView back from the tag instead of searching the view tree again.
			if(convertView==null) {
				holder = new ReportViewHolder();
				// Inflating with a null parent drops the layout parameters declared on the item's
				// root.
				convertView = LayoutInflater.from(context).inflate(R.layout.report_item, null);
				holder.nameText = (TextView) convertView.findViewById(R.id.textView1);
				convertView.setTag(holder);
			}else {
				holder = (ReportViewHolder) convertView.getTag();
			}
			
			holder.nameText.setText(reports.get(position).getName());
			return convertView;
		}
		
		class ReportViewHolder {
			TextView nameText;
		}
	}
}
