/*
 * Draws four labelled nodes in a row, joined by lines, to show how far a flow has got.
 * setCurrentPoint and setState store the position and its state and redraw. colorOf colors each
 * node by comparing its index with currentPoint, and onDraw uses that color for both the node and
 * its label, drawing the current node as a hollow ring while it is in progress.
 */
package raldenor.linkon.com.raldenor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 订单进度条：横向排列的节点（提交申请、医生审核、支付、取药），currentPoint 之前的节点已完成，
 * currentPoint 这个节点按状态着色（进行中蓝色、异常红色、完成绿色），之后的节点为灰色。
 */
public class HorizontalStateView extends View {

    public enum STATE {
        UNDER_WAY, ERROR, FINISH
    }

    private static final String[] LABELS = {"提交申请", "医生审核", "支付", "取药"};
    private static final int DONE_COLOR = Color.parseColor("#4B66EA");
    private static final int TODO_COLOR = Color.parseColor("#CCCCCC");
    private static final int ERROR_COLOR = Color.parseColor("#F25D5D");
    private static final int FINISH_COLOR = Color.parseColor("#35C48B");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LABELS of the node the flow has reached; values past the last node mark every
     * node done, and negative values mark none.
     */
    private int currentPoint;
    private STATE state = STATE.UNDER_WAY;

    public HorizontalStateView(Context context) {
        this(context, null);
    }

    public HorizontalStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
        invalidate();
    }

    public void setState(STATE state) {
        this.state = state;
        invalidate();
    }

    /**
     * Nodes before currentPoint are done, the current node takes the state's color, and later
     * nodes are grey. With currentPoint 1 and ERROR, node 0 is blue, node 1 is red and nodes 2 and
     * 3 are grey.
     */
    private int colorOf(int index) {
        if (index < currentPoint) {
            return DONE_COLOR;
        }
        if (index == currentPoint) {
            switch (state) {
                case ERROR:
                    return ERROR_COLOR;
                case FINISH:
                    return FINISH_COLOR;
                default:
                    return DONE_COLOR;
            }
        }
        return TODO_COLOR;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for 60 dp unless the parent fixes or limits it, and the width takes
        // whatever the parent offers.
        int wanted = (int) (60 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // Each node gets an equal column and sits in its centre: a 400 px wide view puts the nodes
        // at 50, 150, 250 and 350.
        float segment = getWidth() / (float) LABELS.length;
        float cy = getHeight() * 0.35f;
        float radius = 6 * density;
        for (int i = 0; i < LABELS.length; i++) {
            float cx = segment * i + segment / 2f;
            // The last node has no line after it. Lines start and end one radius from the node
            // centres, so they touch the circles without crossing them.
            if (i < LABELS.length - 1) {
                // A line turns blue only once the node on its left is passed, so the line leaving
                // the current node stays grey.
                linePaint.setColor(i < currentPoint ? DONE_COLOR : TODO_COLOR);
                canvas.drawLine(cx + radius, cy, cx + segment - radius, cy, linePaint);
            }
            int color = colorOf(i);
            pointPaint.setColor(color);
            // Only the current node is hollow, and only while UNDER_WAY. pointPaint is shared, so
            // its style must be set again for every node.
            if (i == currentPoint && state == STATE.UNDER_WAY) {
                pointPaint.setStyle(Paint.Style.STROKE);
                pointPaint.setStrokeWidth(2 * density);
            } else {
                pointPaint.setStyle(Paint.Style.FILL);
            }
            canvas.drawCircle(cx, cy, radius, pointPaint);
            // Grey nodes get a separate grey for their label; other labels match their node.
            textPaint.setColor(color == TODO_COLOR ? Color.parseColor("#999999") : color);
            canvas.drawText(LABELS[i], cx, cy + radius + textPaint.getTextSize() + 4 * density, textPaint);
        }
    }
}
