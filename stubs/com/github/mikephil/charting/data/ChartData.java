// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows, with their common bounds. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    private ValueFormatter valueFormatter;
    /**
     * Only one y range is kept here, while MPAndroidChart also keeps one for each axis dependency.
     */
    private float xMin, xMax, yMin, yMax;

    protected ChartData(List<T> sets) {
        mDataSets = new ArrayList<>(sets);
        notifyDataChanged();
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }

    public void addDataSet(T set) {
        if (set == null) return;
        mDataSets.add(set);
        notifyDataChanged();
    }

    /** Recomputes the bounds over all entries; 0..0 when there are none. */
    public void notifyDataChanged() {
        boolean any = false;
        for (T set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float lo = Math.min(0f, e.getY()), hi = e.getY();
                if (e instanceof BarEntry && ((BarEntry) e).getYVals() != null) {
                    lo = 0f;
                    hi = 0f;
                    for (float v : ((BarEntry) e).getYVals()) {
                        if (v < 0) lo += v; else hi += v;
                    }
                } else {
                    lo = e.getY();
                }
                if (!any) {
                    xMin = xMax = e.getX();
                    yMin = lo;
                    yMax = hi;
                    any = true;
                } else {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, lo);
                    yMax = Math.max(yMax, hi);
                }
            }
        }
        if (!any) xMin = xMax = yMin = yMax = 0f;
    }

    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    public boolean isHighlightEnabled() {
        for (T set : mDataSets) if (!set.isHighlightEnabled()) return false;
        return true;
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : mDataSets) set.setHighlightEnabled(enabled);
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    /**
     * The formatter is only stored here, while MPAndroidChart passes it to every data set.
     */
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
