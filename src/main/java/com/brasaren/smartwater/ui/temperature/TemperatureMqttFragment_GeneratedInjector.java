/*
 * Declares the single method through which Hilt injects the fields of a TemperatureMqttFragment.
 */
package com.brasaren.smartwater.ui.temperature;

public interface TemperatureMqttFragment_GeneratedInjector {
  void injectTemperatureMqttFragment(TemperatureMqttFragment temperatureMqttFragment);
}
