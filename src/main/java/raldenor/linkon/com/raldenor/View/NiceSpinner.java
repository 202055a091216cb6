/*
 * Shows one string from a private copy of the choices and opens a new ListPopupWindow on each
 * click so the user can pick another. The selected index is the one piece of state shared by the
 * setters, the popup's click handler and the popup's initial highlight. Only a pick made in the
 * popup reaches the listener. The arrow is painted in onDraw inside the right padding that the
 * constructor reserves.
 */
package raldenor.linkon.com.raldenor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选中的一项，点击弹出全部选项；选中后更新文字并通知 OnItemSelectedListener
 * (position 就是 setItems 传入列表里的下标)。setItems / setSelectedIndex 不触发监听。
 */
public class NiceSpinner extends TextView {
    private final List<String> items = new ArrayList<>();
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrowPaint.setColor(Color.parseColor("#999999"));
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        float density = getResources().getDisplayMetrics().density;
        // Keeps a left padding given in XML, or uses 12dp if there is none. The right padding is
        // always forced to 28dp so the text never runs under the arrow drawn 14dp from the right
        // edge.
        setPadding(getPaddingLeft() == 0 ? (int) (12 * density) : getPaddingLeft(), getPaddingTop(),
                (int) (28 * density), getPaddingBottom());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    /**
     * Replaces the choices and shows the first one.
     */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            // Entries are copied, so later changes to the caller's list do not reach the popup
            // until setItems is called again.
            items.addAll(list);
        }
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : items.get(0));
    }

    public void setSelectedIndex(int index) {
        // Indexes outside the current items are ignored and leave both the text and selectedIndex
        // unchanged.
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            setText(items.get(index));
        }
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private void showDropDown() {
        // With no items there is nothing to pick, so a click does nothing.
        if (items.isEmpty()) {
            return;
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                setText(items.get(position));
                popup.dismiss();
                if (onItemSelectedListener != null) {
                    // The popup's list is passed as parent, but this spinner is passed as the view
                    // argument.
                    onItemSelectedListener.onItemSelected(parent, NiceSpinner.this, position, id);
                }
            }
        });
        popup.show();
        // Called after show(), once the popup has created its list, so the current choice is
        // highlighted when it opens.
        popup.setSelection(selectedIndex);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A small down arrow at the right edge.
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() - 14 * density;
        float cy = getHeight() / 2f;
        // The triangle is 10dp wide and 5dp tall, centred on cy. At density 2 and a width of 200
        // px its corners are (162, cy-5) and (182, cy-5), with the tip at (172, cy+5).
        float half = 5 * density;
        arrowPath.reset();
        arrowPath.moveTo(cx - half, cy - half / 2f);
        arrowPath.lineTo(cx + half, cy - half / 2f);
        arrowPath.lineTo(cx, cy + half / 2f);
        arrowPath.close();
        canvas.drawPath(arrowPath, arrowPaint);
    }
}
