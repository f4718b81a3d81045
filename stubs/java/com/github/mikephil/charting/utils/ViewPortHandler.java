// Stand-in for MPAndroidChart's ViewPortHandler: the chart's zoom matrix; its x scale sets how much of the x range shows.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix mMatrixTouch = new Matrix();
    private final float[] mValues = new float[9];

    /** Takes the new zoom (scales below 1 are raised to 1) and redraws the chart if asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        mMatrixTouch.getValues(mValues);
        mValues[Matrix.MSCALE_X] = Math.max(1f, mValues[Matrix.MSCALE_X]);
        mValues[Matrix.MSCALE_Y] = Math.max(1f, mValues[Matrix.MSCALE_Y]);
        mMatrixTouch.setValues(mValues);
        if (invalidate) chart.invalidate();
        return mMatrixTouch;
    }

    public float getScaleX() {
        mMatrixTouch.getValues(mValues);
        return Math.max(1f, mValues[Matrix.MSCALE_X]);
    }
}
