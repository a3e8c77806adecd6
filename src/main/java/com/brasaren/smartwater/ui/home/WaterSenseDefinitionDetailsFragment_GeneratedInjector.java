/*
 * Declares the single hook through which a WaterSenseDefinitionDetailsFragment receives its
 * injected dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface WaterSenseDefinitionDetailsFragment_GeneratedInjector {
  void injectWaterSenseDefinitionDetailsFragment(
      WaterSenseDefinitionDetailsFragment waterSenseDefinitionDetailsFragment);
}
