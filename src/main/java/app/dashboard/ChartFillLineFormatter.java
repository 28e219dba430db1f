/*
 * Fill formatter that makes a line chart's shaded area reach down to the left Y-axis minimum of
 * the activity's chart. On each call it looks the chart up again through findCachedView and
 * ignores the data set and provider it is given. The Intrinsics checks throw if the chart view or
 * its left axis is missing.
 */
package app.dashboard;

import app.core.ViewIds;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.alrarex.cfalevel1.Dashboard.PastExamActivity;

public final class ChartFillLineFormatter implements IFillFormatter {
    public final PastExamActivity activity;

    public ChartFillLineFormatter(PastExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
        LineChart lineChart = (LineChart) activity.findCachedView(ViewIds.chart);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(lineChart, "chart");
        YAxis axisLeft = lineChart.getAxisLeft();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(axisLeft, "chart.axisLeft");
        return axisLeft.getAxisMinimum();
    }
}
