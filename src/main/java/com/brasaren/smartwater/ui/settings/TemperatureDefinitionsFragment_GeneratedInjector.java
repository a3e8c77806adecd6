/*
 * Declares the single hook a component implements to inject a TemperatureDefinitionsFragment.
 */
package com.brasaren.smartwater.ui.settings;

public interface TemperatureDefinitionsFragment_GeneratedInjector {
  void injectTemperatureDefinitionsFragment(
      TemperatureDefinitionsFragment temperatureDefinitionsFragment);
}
