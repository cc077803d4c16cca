// Stand-in for MPAndroidChart's YAxis: holds the y-axis settings.
package com.github.mikephil.charting.components;

/**
 * Declares only spacing; MPAndroidChart's also declares inversion.
 */
public class YAxis extends AxisBase {
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceBottom() {
        return mSpacePercentBottom;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }
}
