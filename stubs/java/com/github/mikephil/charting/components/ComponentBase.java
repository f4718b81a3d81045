// Stand-in for MPAndroidChart's ComponentBase: the enabled flag, text size and text color of a chart part.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = dp(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    /** Text size in pixels. */
    public float getTextSize() { return mTextSize; }

    /** size is in dp, as the chart's callers give it. */
    public void setTextSize(float size) { mTextSize = dp(Math.max(6f, Math.min(24f, size))); }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }

    static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
