/*
 * Draws a grey ring, then value2 as a light green arc and value as a dark green arc over it, each
 * starting at the top and sweeping 3.6 degrees per percent, clamped to 0-100.
 */
package br.com.gilson.tlcpb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for gilson's TwoLevelCircularProgressBar: a ring showing two percentages (0-100) from
 * the top, clockwise: the second value as a light arc, the first as a strong arc over it.
 */
public class TwoLevelCircularProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int value;
    private int value2;

    public TwoLevelCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgressValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setProgressValue2(int value) {
        this.value2 = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), stroke = size / 10;
        float left = (getWidth() - size + stroke) / 2, top = (getHeight() - size + stroke) / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawOval(oval, paint);
        paint.setColor(0xFFA5D6A7);
        canvas.drawArc(oval, -90, sweep(value2), false, paint);
        paint.setColor(0xFF2E7D32);
        canvas.drawArc(oval, -90, sweep(value), false, paint);
    }

    private static float sweep(int percent) {
        return 3.6f * Math.max(0, Math.min(100, percent));
    }
}
