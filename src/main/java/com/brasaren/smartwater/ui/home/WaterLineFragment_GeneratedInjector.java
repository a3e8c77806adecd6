/*
 * Declares the single hook through which a WaterLineFragment receives its injected dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface WaterLineFragment_GeneratedInjector {
  void injectWaterLineFragment(WaterLineFragment waterLineFragment);
}
