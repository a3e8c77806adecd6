/*
 * Declares the single method a component implements to inject a WaterSenseWidgetFragment.
 */
package com.brasaren.smartwater.ui.home;

public interface WaterSenseWidgetFragment_GeneratedInjector {
  void injectWaterSenseWidgetFragment(WaterSenseWidgetFragment fragment);
}
