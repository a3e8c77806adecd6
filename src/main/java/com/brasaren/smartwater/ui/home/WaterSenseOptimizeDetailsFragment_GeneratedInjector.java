/*
 * Declares the single hook through which a WaterSenseOptimizeDetailsFragment receives its injected
 * dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface WaterSenseOptimizeDetailsFragment_GeneratedInjector {
  void injectWaterSenseOptimizeDetailsFragment(
      WaterSenseOptimizeDetailsFragment waterSenseOptimizeDetailsFragment);
}
