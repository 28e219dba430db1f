package com.github.mikephil.charting.interfaces.dataprovider;

/** Stand-in for MPAndroidChart's LineDataProvider; no member is called. */
public interface LineDataProvider {
}
