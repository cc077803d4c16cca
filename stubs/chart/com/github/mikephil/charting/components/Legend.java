// Stand-in for MPAndroidChart's Legend: holds the legend settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    private boolean mDrawInside = false;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendForm mForm = LegendForm.SQUARE;
    private float mXEntrySpace = 6f;

    /**
     * Kept without any getter, where the real Legend offers isDrawInsideEnabled; nothing here
     * draws a legend.
     */
    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm shape) {
        mForm = shape;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }
}
