// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * A plain chart view: it keeps the data, axes and settings it is given, draws the axes, grid and
 * legend, lets subclasses draw the values, and turns taps into selected values.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * Kept for callers but never drawn nor used for the ranges, unlike MPAndroidChart, which draws
     * a right axis by default.
     */
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Never drawn here; MPAndroidChart draws the description text in a corner when it is enabled,
     * as it is by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(mViewPortHandler, xAxis, mTransformer);
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private boolean drawMarkers = true;
    private final List<Highlight> highlighted = new ArrayList<>();
    private boolean highlightPerTap = true, highlightPerDrag = true, touchEnabled = true;
    /**
     * These flags are only stored: the stub never pans or zooms, while MPAndroidChart drags,
     * pinch-zooms and double-tap-zooms when they are on.
     */
    private boolean dragEnabled = true, scaleEnabled = true, pinchZoom, doubleTapToZoom = true;
    private boolean drawGridBackground;
    private float extraBottomOffset;
    private float[] customOffsets;
    private float visibleYRangeMin = Float.NaN, visibleYRangeMax = Float.NaN;
    protected float mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float xChartMin, xChartMax, yChartMin, yChartMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(28f);
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        highlighted.clear();
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    /**
     * The same transformer serves both axes, whereas MPAndroidChart keeps one per y axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) { return mTransformer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { xAxisRenderer = renderer; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public boolean isScaleEnabled() { return scaleEnabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoom; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public float getExtraBottomOffset() { return extraBottomOffset; }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    /** Fixes the content area's distance from the view's edges, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** Keeps the y span shown between minYRange and maxYRange; fitScreen lifts it. */
    public void setVisibleYRange(float minYRange, float maxYRange, YAxis.AxisDependency axis) {
        // Only the maximum is ever read, in calcRanges; MPAndroidChart instead turns these into
        // limits on how far the user can zoom the y axis.
        visibleYRangeMin = minYRange;
        visibleYRangeMax = maxYRange;
        invalidate();
    }

    public void fitScreen() {
        // Here this just drops the visible y range; MPAndroidChart resets any zoom and pan.
        visibleYRangeMin = Float.NaN;
        visibleYRangeMax = Float.NaN;
        invalidate();
    }

    /** Grows the values from the x axis over durationMillis, paced by the given easing. */
    public void animateY(int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mPhaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        mPhaseY = 0f;
        animator.start();
    }

    public Highlight[] getHighlighted() { return highlighted.toArray(new Highlight[0]); }

    /** Selects the given values without calling the listener; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        highlighted.clear();
        if (highs != null) for (Highlight h : highs) if (h != null) highlighted.add(h);
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    // ---- layout of the content area and axis ranges ----

    /** Space the x for half a bar (or nothing) is widened by at either end. */
    protected float xRangePadding() { return 0f; }

    protected void calcRanges() {
        float dataXMin = mData == null ? 0f : mData.getXMin();
        float dataXMax = mData == null ? 0f : mData.getXMax();
        float dataYMin = mData == null ? 0f : mData.getYMin();
        float dataYMax = mData == null ? 0f : mData.getYMax();
        xChartMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : dataXMin - xRangePadding();
        xChartMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : dataXMax + xRangePadding();
        float space = (dataYMax - dataYMin) * 0.1f;
        yChartMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataYMin - space;
        yChartMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : dataYMax + space;
        // With a visible maximum the top is cut down to yChartMin plus that span: data from 0 to
        // 100, padded to -10..110, with a maximum of 50 is shown from -10 to 40.
        if (!Float.isNaN(visibleYRangeMax) && visibleYRangeMax > 0f && yChartMax - yChartMin > visibleYRangeMax) {
            yChartMax = yChartMin + visibleYRangeMax;
        }
        // A flat range gets a one-unit span upward: data all at 5 gives 5 to 6, whereas
        // MPAndroidChart widens an empty range by one on each side.
        if (yChartMax <= yChartMin) yChartMax = yChartMin + 1f;
        if (xChartMax <= xChartMin) xChartMax = xChartMin + 1f;
    }

    protected void calcOffsets() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        if (customOffsets != null) {
            mViewPortHandler.restrainViewPort(customOffsets[0], customOffsets[1], customOffsets[2], customOffsets[3]);
            return;
        }
        // Offsets come from this fixed 28 px text size, not from the axes' own text sizes as in
        // MPAndroidChart.
        float textHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
        float left = 16f, right = 16f, top = 16f, bottom = 16f + extraBottomOffset;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            left += textPaint.measureText(axisLeft.getValueFormatter().getFormattedValue(yChartMax)) + 8f;
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += textHeight + 8f; else top += textHeight + 8f;
        }
        if (legend.isEnabled() && mData != null && mData.getDataSetCount() > 0) bottom += textHeight + 8f;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, whereas MPAndroidChart shows its no-data text in the
        // middle of the view.
        if (mData == null || getWidth() == 0 || getHeight() == 0) return;
        calcRanges();
        calcOffsets();
        mTransformer.prepareMatrixValuePx(xChartMin, xChartMax - xChartMin, yChartMin, yChartMax - yChartMin);
        xAxis.computeAxis(xChartMin, xChartMax);
        axisLeft.computeAxis(yChartMin, yChartMax);

        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        if (xAxis.isDrawGridLinesBehindDataEnabled()) xAxisRenderer.renderGridLines(canvas);
        if (axisLeft.isDrawGridLinesBehindDataEnabled()) drawYGridLines(canvas);
        drawValues(canvas);
        if (!xAxis.isDrawGridLinesBehindDataEnabled()) xAxisRenderer.renderGridLines(canvas);
        if (!axisLeft.isDrawGridLinesBehindDataEnabled()) drawYGridLines(canvas);
        xAxisRenderer.renderAxisLine(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        drawYLabels(canvas);
        drawHighlights(canvas);
        drawMarker(canvas);
        drawLegend(canvas);
    }

    /** Draws the data sets; x values go through mTransformer and y values are scaled by mPhaseY. */
    protected abstract void drawValues(Canvas canvas);

    /** Marks the selected values. */
    protected abstract void drawHighlights(Canvas canvas);

    private void drawYGridLines(Canvas canvas) {
        if (!axisLeft.isEnabled() || !axisLeft.isDrawGridLinesEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axisLeft.getGridColor());
        mPaint.setStrokeWidth(axisLeft.getGridLineWidth());
        for (int i = 0; i < axisLeft.mEntryCount; i++) {
            float y = mTransformer.yToPixel(axisLeft.mEntries[i]);
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
        }
    }

    private void drawYLabels(Canvas canvas) {
        if (!axisLeft.isEnabled() || !axisLeft.isDrawLabelsEnabled()) return;
        textPaint.setColor(axisLeft.getTextColor());
        for (int i = 0; i < axisLeft.mEntryCount; i++) {
            String label = axisLeft.getValueFormatter().getAxisLabel(axisLeft.mEntries[i], axisLeft);
            float y = mTransformer.yToPixel(axisLeft.mEntries[i]);
            float w = textPaint.measureText(label);
            canvas.drawText(label, mViewPortHandler.contentLeft() - 8f - w, y + textPaint.getTextSize() / 3f, textPaint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(axisLeft.getGridColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mPaint);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || !drawMarkers || highlighted.isEmpty()) return;
        for (Highlight h : highlighted) {
            Entry e = entryFor(h);
            if (e == null) continue;
            marker.refreshContent(e, h);
            marker.draw(canvas, h.getXPx(), h.getYPx());
        }
    }

    /** One row at the bottom: a colour square and the label of each data set (or stack segment). */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || mData == null) return;
        textPaint.setColor(legend.getTextColor());
        float size = textPaint.getTextSize();
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - 8f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            List<String> labels = new ArrayList<>();
            String[] stack = set instanceof com.github.mikephil.charting.interfaces.datasets.IBarDataSet
                    ? ((com.github.mikephil.charting.interfaces.datasets.IBarDataSet) set).getStackLabels() : null;
            if (stack != null && stack.length > 1) {
                for (String s : stack) labels.add(s);
            } else {
                labels.add(set.getLabel());
            }
            for (int i = 0; i < labels.size(); i++) {
                String label = labels.get(i) == null ? "" : labels.get(i);
                if (legend.isWordWrapEnabled() && x + size * 1.5f + textPaint.measureText(label) > getWidth()) {
                    x = mViewPortHandler.contentLeft();
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, mPaint);
                x += size * 1.2f;
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + size;
            }
        }
    }

    // ---- selection ----

    protected Entry entryFor(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    /** The value drawn closest (in x) to the touched point, or null. */
    protected Highlight highlightAt(float px, float py) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float xPx = mTransformer.xToPixel(e.getX());
                float dist = Math.abs(xPx - px);
                // Only x distance counts and a tie keeps the earlier set, whereas MPAndroidChart,
                // with several data sets at the nearest x, picks the one closest to the touch in
                // y.
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new Highlight(e.getX(), e.getY(), xPx, mTransformer.yToPixel(e.getY()), s, stackIndexAt(e, py));
                }
            }
        }
        return best;
    }

    private int stackIndexAt(Entry e, float py) {
        if (!(e instanceof BarEntry) || ((BarEntry) e).getYVals() == null) return -1;
        float value = mTransformer.pixelToY(py);
        float[] vals = ((BarEntry) e).getYVals();
        float top = 0f;
        for (int i = 0; i < vals.length; i++) {
            top += vals[i];
            if (value <= top) return i;
        }
        return vals.length - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        int action = event.getActionMasked();
        boolean select = (action == MotionEvent.ACTION_UP && highlightPerTap)
                || (action == MotionEvent.ACTION_MOVE && highlightPerDrag && dragEnabled);
        if (select) {
            Highlight h = highlightAt(event.getX(), event.getY());
            Highlight last = highlighted.isEmpty() ? null : highlighted.get(0);
            if (h == null || (action == MotionEvent.ACTION_UP && last != null
                    && last.getX() == h.getX() && last.getDataSetIndex() == h.getDataSetIndex())) {
                highlightValues(null);
                if (selectionListener != null) selectionListener.onNothingSelected();
            } else {
                highlightValue(h);
                Entry e = entryFor(h);
                if (selectionListener != null && e != null) selectionListener.onValueSelected(e, h);
            }
            if (action == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
