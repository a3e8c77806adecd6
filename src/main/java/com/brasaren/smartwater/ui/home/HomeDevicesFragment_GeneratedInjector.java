/*
 * Declares the single hook through which a HomeDevicesFragment receives its injected dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface HomeDevicesFragment_GeneratedInjector {
  void injectHomeDevicesFragment(HomeDevicesFragment homeDevicesFragment);
}
