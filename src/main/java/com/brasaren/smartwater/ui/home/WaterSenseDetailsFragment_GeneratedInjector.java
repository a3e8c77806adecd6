/*
 * Declares the single hook through which a WaterSenseDetailsFragment receives its injected
 * dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface WaterSenseDetailsFragment_GeneratedInjector {
  void injectWaterSenseDetailsFragment(WaterSenseDetailsFragment waterSenseDetailsFragment);
}
