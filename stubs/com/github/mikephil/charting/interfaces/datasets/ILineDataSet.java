package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's ILineDataSet; no member is called. */
public interface ILineDataSet {
}
