// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its range, where its labels and grid lines go, and how they look. */
public abstract class AxisBase extends ComponentBase {
    /** Label positions in value space, filled by computeAxis. */
    public float[] mEntries = new float[0];
    /** Positions between neighbouring entries, used when labels are centred. */
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;

    private ValueFormatter valueFormatter;
    private boolean customMin, customMax;
    private float axisMinimum, axisMaximum;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private boolean drawGridLinesBehindData = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The default here rounds to two decimals, while MPAndroidChart picks the
                    // number of decimals from the axis range.
                    float r = Math.round(value * 100f) / 100f;
                    return r == (long) r ? String.valueOf((long) r) : String.valueOf(r);
                }
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }

    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { customMin = true; axisMinimum = min; }
    public void resetAxisMinimum() { customMin = false; }
    public boolean isAxisMinCustom() { return customMin; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { customMax = true; axisMaximum = max; }
    public void resetAxisMaximum() { customMax = false; }
    public boolean isAxisMaxCustom() { return customMax; }

    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public boolean isDrawGridLinesBehindDataEnabled() { return drawGridLinesBehindData; }
    public void setDrawGridLinesBehindData(boolean enabled) { drawGridLinesBehindData = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels && mEntryCount > 0; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }

    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count) { labelCount = Math.max(2, Math.min(25, count)); forceLabels = false; }
    public void setLabelCount(int count, boolean force) { setLabelCount(count); forceLabels = force; }
    public boolean isForceLabelsEnabled() { return forceLabels; }

    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; granularityEnabled = true; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }

    /**
     * Fills mEntries for the range min..max: labelCount evenly spaced values when forced, otherwise
     * multiples of a rounded step (1, 2, 2.5, 5 or 10 times a power of ten, at least the granularity
     * when that is on).
     */
    public void computeAxis(float min, float max) {
        int count = labelCount;
        double range = Math.abs((double) max - min);
        if (count <= 0 || range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mEntries = new float[]{min};
            mEntryCount = 1;
        } else if (forceLabels) {
            double step = range / (count - 1);
            mEntries = new float[count];
            for (int i = 0; i < count; i++) mEntries[i] = (float) (min + i * step);
            mEntryCount = count;
        } else {
            double raw = range / count;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double step = magnitude * 10;
            // The step here is only 1, 2, 2.5 or 5 times a power of ten, or ten times it.
            // MPAndroidChart rounds the step to one significant digit and uses ten times the power
            // above 5, so steps such as 3 or 4 can occur there but not here.
            for (double m : new double[]{1, 2, 2.5, 5}) {
                if (magnitude * m >= raw) { step = magnitude * m; break; }
            }
            if (granularityEnabled && step < granularity) step = granularity;
            double first = Math.ceil(min / step) * step;
            int n = 0;
            for (double v = first; v <= max + step * 1e-6; v += step) n++;
            mEntries = new float[n];
            for (int i = 0; i < n; i++) mEntries[i] = (float) (first + i * step);
            mEntryCount = n;
        }
        mCenteredEntries = new float[mEntryCount];
        for (int i = 0; i < mEntryCount; i++) {
            float next = i + 1 < mEntryCount ? mEntries[i + 1] : mEntries[i] + (mEntryCount > 1 ? mEntries[i] - mEntries[i - 1] : 0f);
            mCenteredEntries[i] = (mEntries[i] + next) / 2f;
        }
    }
}
