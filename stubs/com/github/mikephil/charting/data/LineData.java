// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.Collections;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super(Collections.<ILineDataSet>emptyList());
    }
}
