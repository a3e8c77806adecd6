/*
 * Declares the single hook through which a WaterSenseSwitchToDetailsFragment receives its injected
 * dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface WaterSenseSwitchToDetailsFragment_GeneratedInjector {
  void injectWaterSenseSwitchToDetailsFragment(
      WaterSenseSwitchToDetailsFragment waterSenseSwitchToDetailsFragment);
}
