/*
 * Lets the user pick a start and an end year-month with plus and minus controls, then hands the
 * four values back through DateSelectListener. The end fields start at the current month, and the
 * start fields start at the month from DateUtils.dateBeforeDays(30). The TextViews hold the state:
 * each button reads the shown number, changes it and writes it back. Confirm parses the same texts
 * to check the range before calling the listener.
 */
package raldenor.linkon.com.raldenor.View;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.linkonworks.patientmanager.R;

import java.util.Calendar;

import raldenor.linkon.com.raldenor.utils.DateUtils;

/**
 * 选择日期的dialog
 */
public class DateSelectDialog extends Dialog {
	
	private TextView cancelButton, confirmButton;
	private TextView beforeYearText, beforeMonthText;
	private TextView afterYearText, afterMonthText;
	private LinearLayout beforeYearAddButton, beforeYearMinusButton;
	private LinearLayout beforeMonthAddButton, beforeMonthMinusButton;
	private LinearLayout afterYearAddButton, afterYearMinusButton;
	private LinearLayout afterMonthAddButton, afterMonthMinusButton;
	private Context context;
	private DateSelectListener listener;
	/**
	 * Year and 1-based month taken at construction; confirm uses them as the upper limit for the
	 * end date, so the limit does not move while the dialog stays open.
	 */
	private int currentYear = 0;
	private int currentMonth = 0;

	/**
	 * @param context —— the context
	 * @param listener —— the DateSelectListener, see {@link DateSelectListener}
	 */
	public DateSelectDialog(Context context, DateSelectListener listener) {
		super(context, R.style.dialog_share);
		setContentView(R.layout.order_choose_date_dialog);
		this.listener = listener;
		this.context = context;
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width = context.getResources().getDisplayMetrics().widthPixels;
		getWindow().setAttributes(p);
		cancelButton = (TextView) findViewById(R.id.tv_cancle);
		confirmButton = (TextView) findViewById(R.id.tv_enter);
		beforeYearText = (TextView) findViewById(R.id.tv_before_year);
		beforeMonthText = (TextView) findViewById(R.id.tv_before_month);
		afterYearText = (TextView) findViewById(R.id.tv_after_year);
		afterMonthText = (TextView) findViewById(R.id.tv_after_month);

		beforeYearAddButton = (LinearLayout) findViewById(R.id.lin_before_year_add);
		beforeYearMinusButton = (LinearLayout) findViewById(R.id.lin_before_year_jian);

		beforeMonthAddButton = (LinearLayout) findViewById(R.id.lin_before_month_add);
		beforeMonthMinusButton = (LinearLayout) findViewById(R.id.lin_before_month_jian);

		afterYearAddButton = (LinearLayout) findViewById(R.id.lin_after_year_add);
		afterYearMinusButton = (LinearLayout) findViewById(R.id.lin_after_year_jian);

		afterMonthAddButton = (LinearLayout) findViewById(R.id.lin_after_month_add);
		afterMonthMinusButton = (LinearLayout) findViewById(R.id.lin_after_month_jian);
		
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 range the month buttons work
		// in.
		currentMonth = calendar.get(Calendar.MONTH)+1;
		afterYearText.setText(currentYear+"");
		afterMonthText.setText(currentMonth+"");
		
		// The result is split on "-" with year at index 0 and month at index 1; index 2 is also
		// read below, so the string must have at least three parts.
		String [] time = DateUtils.dateBeforeDays(30).split("-");
		System.out.println(time[1]);
		System.out.println(time[2]);
		beforeYearText.setText(time[0]+"");
		beforeMonthText.setText(time[1]+"");
		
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
				// Each year-month is packed as year*100+month so that one int comparison orders
				// them: year 1 month 12 gives 112 and year 2 month 1 gives 201, and 112 < 201 as
				// wanted.
				int lastTime = Integer.parseInt(beforeYearText.getText().toString().trim())*100 + Integer.parseInt(beforeMonthText.getText().toString().trim());
				int afterTime = Integer.parseInt(afterYearText.getText().toString().trim())*100+ Integer.parseInt(afterMonthText.getText().toString().trim());
				// The end may not pass the current month, though an equal value is accepted; only
				// then is the start checked, and a start equal to the end is allowed.
				if (afterTime>currentYear*100+currentMonth) {
					Toast.makeText(context, "截止日期不能大于当前日期", Toast.LENGTH_SHORT).show();
				}else {
					if( afterTime < lastTime) {
						Toast.makeText(context, "起始日期不能大于截止日期", Toast.LENGTH_SHORT).show();
					}else {
						dismiss();
						// The listener gets the trimmed display texts rather than the parsed ints,
						// so a start month taken from the DateUtils string keeps that string's
						// form until a button rewrites it.
						listener.onDateSelected(beforeYearText.getText().toString().trim(), beforeMonthText.getText().toString().trim(),
								afterYearText.getText().toString().trim(), afterMonthText.getText().toString().trim());
					}
				}
			}
		});
		
		beforeYearAddButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Years have no bounds here; only confirm limits the range.
				int year = Integer.parseInt(beforeYearText.getText().toString().trim());
				year++;		
				beforeYearText.setText(year+"");
			}
		});
		beforeYearMinusButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int year = Integer.parseInt(beforeYearText.getText().toString().trim());
				year--;		
				beforeYearText.setText(year+"");
			}
		});
		beforeMonthAddButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int month = Integer.parseInt(beforeMonthText.getText().toString().trim());
				// The month wraps from 12 to 1 without changing the year, so crossing into another
				// year needs the separate year buttons.
				if(month < 12) {
					month++;
					beforeMonthText.setText(month+"");
				}else {
					beforeMonthText.setText(1+"");
				}
			}
		});
		beforeMonthMinusButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int month = Integer.parseInt(beforeMonthText.getText().toString().trim());
				// Wraps from 1 back to 12, again leaving the year untouched.
				if(month > 1) {
					month--;
					beforeMonthText.setText(month+"");
				}else {
					beforeMonthText.setText(12+"");
				}
			}
		});
		
		afterYearAddButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int year = Integer.parseInt(afterYearText.getText().toString().trim());
				year++;
				afterYearText.setText(year+"");
			}
		});
		afterYearMinusButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int year = Integer.parseInt(afterYearText.getText().toString().trim());
				year--;
				afterYearText.setText(year+"");
			}
		});
		
		afterMonthAddButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int month = Integer.parseInt(afterMonthText.getText().toString().trim());
				if(month < 12) {
					month++;
					afterMonthText.setText(month+"");
				}else {
					afterMonthText.setText(1+"");
				}
			}
		});
		afterMonthMinusButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int month = Integer.parseInt(afterMonthText.getText().toString().trim());
				if(month > 1) {
					month--;
					afterMonthText.setText(month+"");
				}else {
					afterMonthText.setText(12+"");
				}
			}
		});
	}
	
	/**
	 * The arguments come in the order start year, start month, end year, end month, all as
	 * strings.
	 */
	public interface DateSelectListener {
		void onDateSelected(String beforeYear, String beforeMonth,
				String nowYear, String nowMonth);
	}
}
