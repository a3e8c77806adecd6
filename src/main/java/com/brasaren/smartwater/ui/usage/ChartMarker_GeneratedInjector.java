/*
 * Declares the single callback through which a component injects the members of a ChartMarker.
 */
package com.brasaren.smartwater.ui.usage;

public interface ChartMarker_GeneratedInjector {
  void injectChartMarker(ChartMarker chartMarker);
}
