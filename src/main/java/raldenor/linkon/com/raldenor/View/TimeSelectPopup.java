/*
 * Full-width dropdown whose ListView rows are the given date strings, with the row equal to
 * currentTime coloured as selected. show() clears selectedThisTime, a row click sets it before
 * dismissing, and the dismiss listener reads it to decide whether to rotate the anchor arrow from
 * 180 back to 360 degrees. A row click also records the picked date as currentTime, so a later
 * show() highlights it, and then reports the row's position.
 */
package raldenor.linkon.com.raldenor.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 评估时间下拉列表：在箭头所在的那一行下面弹出全部时间，当前时间为蓝色；选中后通知
 * OnTimeSelectedListener 并收起。没有选择就收起时把箭头转回原位。
 */
public class TimeSelectPopup extends PopupWindow {
    private static final int SELECTED_COLOR = Color.parseColor("#4B66EA");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    public interface OnTimeSelectedListener {
        void onTimeSelected(int position);
    }

    /**
     * The arrow whose parent row serves as the drop-down anchor and which the dismiss listener
     * animates.
     */
    private final ImageView anchorArrow;
    /**
     * Held by reference, not copied; the adapter and the click handler both read it directly.
     */
    private final List<String> dates;
    private final OnTimeSelectedListener listener;
    private String currentTime;
    /**
     * True only between a row click and the next show(); closing by an outside tap or the back key
     * leaves it false.
     */
    private boolean selectedThisTime;

    public TimeSelectPopup(Context context, ImageView anchorArrow, String currentTime, List<String> dates,
                           OnTimeSelectedListener listener) {
        super(context);
        this.anchorArrow = anchorArrow;
        this.currentTime = currentTime;
        this.dates = dates;
        this.listener = listener;

        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new DateAdapter(context));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before dismiss(), which triggers the dismiss listener that reads this flag
                // to skip the rotate-back.
                selectedThisTime = true;
                TimeSelectPopup.this.currentTime = TimeSelectPopup.this.dates.get(position);
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
                dismiss();
                TimeSelectPopup.this.listener.onTimeSelected(position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int maxHeight = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f);
        // More than six dates caps the height at half the screen, so a 1920 px tall screen gives
        // 960 px with the list scrolling. Six or fewer dates wrap their content.
        setHeight(dates.size() > 6 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable, together with the background drawable, let a tap
        // outside or the back key close the popup, which then takes the no-selection path.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!selectedThisTime) {
                    RotateAnimation back = new RotateAnimation(180f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    back.setDuration(200);
                    // fillAfter keeps the arrow at 360 degrees, its unrotated look, after the 200
                    // ms animation ends.
                    back.setFillAfter(true);
                    TimeSelectPopup.this.anchorArrow.startAnimation(back);
                }
            }
        });
    }

    /**
     * Drops down under the row that holds the arrow.
     */
    public void show() {
        selectedThisTime = false;
        // Anchors under the arrow's parent row when it has one, so the list opens below the whole
        // row rather than under the small icon.
        View anchor = anchorArrow.getParent() instanceof View ? (View) anchorArrow.getParent() : anchorArrow;
        showAsDropDown(anchor);
    }

    private class DateAdapter extends BaseAdapter {
        private final Context context;

        DateAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public Object getItem(int position) {
            return dates.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) convertView;
            if (row == null) {
                row = new TextView(context);
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                row.setGravity(Gravity.CENTER);
                row.setTextSize(15);
            }
            String date = dates.get(position);
            row.setText(date);
            // Matches by string equality, so a null entry is never highlighted. Recycled rows
            // always have both their text and colour reset.
            row.setTextColor(date != null && date.equals(currentTime) ? SELECTED_COLOR : NORMAL_COLOR);
            return row;
        }
    }
}
