/*
 * Declares the single hook a component implements to inject a TemperatureUpperLimitFragment.
 */
package com.brasaren.smartwater.ui.settings;

public interface TemperatureUpperLimitFragment_GeneratedInjector {
  void injectTemperatureUpperLimitFragment(
      TemperatureUpperLimitFragment temperatureUpperLimitFragment);
}
