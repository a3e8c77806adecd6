// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bars as plain rectangles; a bar with several values is stacked, one colour per segment. */
public class BarChart extends Chart<BarData> {
    private boolean fitBars;
    private boolean highlightFullBar;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Widens the x range by half a bar at either end so the outer bars show whole. */
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public boolean isHighlightFullBarEnabled() { return highlightFullBar; }
    public void setHighlightFullBarEnabled(boolean enabled) { highlightFullBar = enabled; }

    @Override
    protected float xRangePadding() {
        return fitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void calcRanges() {
        super.calcRanges();
        if (!getAxisLeft().isAxisMinCustom() && mData != null && mData.getYMin() >= 0f) yChartMin = 0f;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        // Only the bar rectangles are drawn, with no value text above them, unlike MPAndroidChart,
        // whose bar data sets draw their values unless that is turned off.
        mPaint.setStyle(Paint.Style.FILL);
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float left = mTransformer.xToPixel(e.getX() - half);
                float right = mTransformer.xToPixel(e.getX() + half);
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    // Each segment starts at the previous one's top, so a negative value steps
                    // back down inside the bar; MPAndroidChart stacks negative values separately
                    // below zero.
                    float top = base + vals[k] * mPhaseY;
                    mPaint.setColor(set.getColor(vals.length > 1 ? k : i));
                    canvas.drawRect(left, mTransformer.yToPixel(Math.max(base, top)), right, mTransformer.yToPixel(Math.min(base, top)), mPaint);
                    base = top;
                }
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.argb(120, 0, 0, 0));
        float half = mData.getBarWidth() / 2f;
        for (Highlight h : getHighlighted()) {
            BarEntry e = (BarEntry) entryFor(h);
            if (e == null) continue;
            float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
            float from = 0f, to = e.getY();
            if (!highlightFullBar && h.getStackIndex() >= 0 && h.getStackIndex() < vals.length) {
                for (int k = 0; k < h.getStackIndex(); k++) from += vals[k];
                to = from + vals[h.getStackIndex()];
            }
            canvas.drawRect(mTransformer.xToPixel(e.getX() - half), mTransformer.yToPixel(Math.max(from, to) * mPhaseY),
                    mTransformer.xToPixel(e.getX() + half), mTransformer.yToPixel(Math.min(from, to) * mPhaseY), mPaint);
        }
    }
}
