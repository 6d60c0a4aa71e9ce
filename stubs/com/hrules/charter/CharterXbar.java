/*
 * Stand-in for CharterXbar of the Charter chart library (com.hrules.charter, a vendor-modified copy that is not
 * served). Only the members the app calls: a dense bar chart (the day's heart rate) with one colour per bar, a
 * least bar height and the stroke of its base line.
 */
package com.hrules.charter;

import android.content.Context;
import android.util.AttributeSet;

public class CharterXbar extends CharterBar {

    public CharterXbar(Context context) {
        this(context, null);
    }

    public CharterXbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarMinHeightCorrection(float correction) {
        this.minBarHeight = correction;
        invalidate();
    }

    public void setGridLinesStrokeSize(float size) {
        this.gridLinesStrokeSize = size;
        invalidate();
    }

    /** One colour per bar (it repeats when there are fewer colours than bars). */
    @Override
    protected int barColor(int index) {
        return colors[index % colors.length];
    }
}
