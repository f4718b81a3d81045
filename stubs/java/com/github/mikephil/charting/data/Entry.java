// Stand-in for MPAndroidChart's Entry: one x/y point of a data set with an optional payload.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public Object getData() { return data; }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
