// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Each data set as a path through its points (straight segments), optionally filled below. */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            // Each data set is drawn as straight segments whatever its mode; MPAndroidChart draws
            // curves for the bezier modes.
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = mTransformer.xToPixel(e.getX());
                float y = mTransformer.yToPixel(e.getY() * mPhaseY);
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            if (line != null && line.isDrawFilledEnabled()) {
                float fillY = line.getFillFormatter() != null ? line.getFillFormatter().getFillLinePosition(set, this) : 0f;
                float bottom = mTransformer.yToPixel(fillY);
                Path fill = new Path(path);
                fill.lineTo(mTransformer.xToPixel(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
                fill.lineTo(mTransformer.xToPixel(set.getEntryForIndex(0).getX()), bottom);
                fill.close();
                int save = canvas.save();
                canvas.clipPath(fill);
                Drawable drawable = line.getFillDrawable();
                if (drawable != null) {
                    drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                            (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                    drawable.draw(canvas);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(line.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                }
                canvas.restoreToCount(save);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(line != null ? line.getLineWidth() : 1f);
            canvas.drawPath(path, mPaint);
            if (line != null && line.isDrawCirclesEnabled()) {
                // Circles are drawn solid here, while MPAndroidChart draws a hole in each circle
                // by default.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(line.getCircleColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(mTransformer.xToPixel(e.getX()), mTransformer.yToPixel(e.getY() * mPhaseY), line.getCircleRadius(), mPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        for (Highlight h : getHighlighted()) {
            if (h.getDataSetIndex() >= mData.getDataSetCount()) continue;
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            // Highlight lines take the data set's colour here; MPAndroidChart uses each set's
            // separate highlight colour.
            mPaint.setColor(set.getColor());
            if (line == null || line.isVerticalHighlightIndicatorEnabled()) {
                canvas.drawLine(h.getXPx(), mViewPortHandler.contentTop(), h.getXPx(), mViewPortHandler.contentBottom(), mPaint);
            }
            if (line == null || line.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(mViewPortHandler.contentLeft(), h.getYPx(), mViewPortHandler.contentRight(), h.getYPx(), mPaint);
            }
        }
    }
}
