/*
 * Plots the scores as one line spaced evenly across the padded width, with a single score placed
 * mid-width, and passes itself as both the data set and the provider to the fill formatter, unlike
 * MPAndroidChart's LineChart, which is not a data set.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart: draws one line of scores (setScores), left to right,
 * shaded down to the fill line its fill formatter gives (setFillFormatter). The left axis runs
 * from min(0, lowest score) to the highest score. It is its own data provider and only data set.
 */
public class LineChart extends View implements LineDataProvider, ILineDataSet {
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> scores = new ArrayList<>();
    private IFillFormatter fillFormatter;
    private float axisMax = 1;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
        invalidate();
    }

    public void setScores(List<Integer> values) {
        scores = new ArrayList<>(values);
        float min = 0, max = 0;
        for (int v : scores) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        axisLeft.setAxisMinimum(min);
        axisMax = Math.max(max, min + 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = scores.size();
        if (n == 0) return;
        float dp = getResources().getDisplayMetrics().density, pad = 8 * dp;
        float w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        Path line = new Path();
        float x = pad;
        for (int k = 0; k < n; k++) {
            x = pad + (n == 1 ? w / 2 : w * k / (n - 1));
            if (k == 0) line.moveTo(x, y(scores.get(k), pad, h));
            else line.lineTo(x, y(scores.get(k), pad, h));
        }
        if (fillFormatter != null) {
            // The fill edge is clamped into the padded plot area, so a fill position beyond the
            // axis range shades only to the nearer edge.
            float fill = Math.max(pad, Math.min(pad + h, y(fillFormatter.getFillLinePosition(this, this), pad, h)));
            Path area = new Path(line);
            area.lineTo(x, fill);
            area.lineTo(n == 1 ? x : pad, fill);
            area.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x552E7D32);
            canvas.drawPath(area, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * dp);
        paint.setColor(0xFF2E7D32);
        canvas.drawPath(line, paint);
    }

    /** Pixel row of a value on the left axis. */
    private float y(float value, float pad, float h) {
        return pad + h * (axisMax - value) / (axisMax - axisLeft.getAxisMinimum());
    }
}
