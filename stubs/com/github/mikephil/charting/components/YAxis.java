package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis: only the axis minimum that the fill formatter reads. */
public class YAxis {
    private float axisMinimum;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
