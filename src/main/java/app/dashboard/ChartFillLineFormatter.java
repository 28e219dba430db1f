package app.dashboard;

import app.core.ViewIds;
import com.github.mikephil.charting.charts.LineChart;
import com.alrarex.cfalevel1.Dashboard.PastExamActivity;

/**
 * Supplies the fill-line position for a line data set by reading a value from the left axis of the
 * activity's chart, so the fill follows that axis.
 */
public final class ChartFillLineFormatter implements d.c.a.a.f.d_2 {
    public final PastExamActivity activity;

    public ChartFillLineFormatter(PastExamActivity activity) {
        this.activity = activity;
    }

    @Override // d.c.a.a.f.d_2
    public final float a(d.c.a.a.h.b.e_2 it, d.c.a.a.h.a.d_2 it2) {
        // Looks the chart up on every call, so the activity's layout must already hold a LineChart
        // under this id.
        LineChart lineChart = (LineChart) activity.findCachedView(ViewIds.chart);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) lineChart, "chart");
        d.c.a.a.d.a_2 axisLeft = lineChart.getAxisLeft();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) axisLeft, "chart.axisLeft");
        return axisLeft.H;
    }
}
