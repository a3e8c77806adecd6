/*
 * Declares the single method a component implements to inject a DeviceNotificationFragment.
 */
package com.brasaren.smartwater.ui;

public interface DeviceNotificationFragment_GeneratedInjector {
  void injectDeviceNotificationFragment(DeviceNotificationFragment deviceNotificationFragment);
}
