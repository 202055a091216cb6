/*
 * Draws a heart-shaped progress gauge. setProgress and setText store state and call invalidate.
 * onDraw then fits the heart into the largest centred square of the padded area and paints it in
 * the empty colour. It repaints the heart in the heart colour, clipped to the bottom progress
 * percent, and finally centres the text. Clamping keeps progress within 0..100, and the text is
 * never null.
 */
package raldenor.linkon.com.raldenor.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 心形达标率进度：心形轮廓从下往上按 progress (0-100) 填充，中间显示文字（如 "85.5%"）。
 */
public class HeartProgressBarView extends View {
    private static final int HEART_COLOR = Color.parseColor("#F25D5D");
    private static final int EMPTY_COLOR = Color.parseColor("#FDE3E3");

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heartPath = new Path();
    private int progress;
    private String text = "";

    public HeartProgressBarView(Context context) {
        this(context, null);
    }

    public HeartProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // Example: 130 is stored as 100 and -5 as 0, so the fill never leaves the heart's box.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setText(String text) {
        // Null is stored as an empty string so drawText never receives null.
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout, or when padding uses up the whole view.
        if (w <= 0 || h <= 0) {
            return;
        }
        // Example: a padded area of 200 by 120 gives size 120, a left offset of 40 and a top
        // offset of 0.
        float size = Math.min(w, h);
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        buildHeart(left, top, size);

        fillPaint.setColor(EMPTY_COLOR);
        canvas.drawPath(heartPath, fillPaint);

        // The filled part is the heart clipped to the lower "progress" percent of its box.
        float fillTop = top + size * (100 - progress) / 100f;
        // Example: size 120 at progress 25 puts the clip top 90 px down, so only the lowest 30 px
        // are filled; save and restore keep the clip off the text drawn next.
        canvas.save();
        canvas.clipRect(new RectF(left, fillTop, left + size, top + size));
        fillPaint.setColor(HEART_COLOR);
        canvas.drawPath(heartPath, fillPaint);
        canvas.restore();

        // Text size scales with the heart, e.g. 20 px for size 120; from progress 45 upward the
        // text switches to white.
        textPaint.setTextSize(size / 6f);
        textPaint.setColor(progress >= 45 ? Color.WHITE : HEART_COLOR);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting by half of ascent plus descent puts the glyphs' vertical centre, not their
        // baseline, at the middle of the square.
        float baseline = top + size * 0.5f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, left + size / 2f, baseline, textPaint);
    }

    private void buildHeart(float left, float top, float size) {
        // Two cubic curves run from the notch at 28% of the height to the tip at 95% and back,
        // forming the right and left halves; their control points lie outside the square to round
        // the lobes.
        heartPath.reset();
        float cx = left + size / 2f;
        heartPath.moveTo(cx, top + size * 0.28f);
        heartPath.cubicTo(left + size * 0.85f, top - size * 0.05f, left + size * 1.15f, top + size * 0.45f, cx, top + size * 0.95f);
        heartPath.cubicTo(left - size * 0.15f, top + size * 0.45f, left + size * 0.15f, top - size * 0.05f, cx, top + size * 0.28f);
        heartPath.close();
    }
}
