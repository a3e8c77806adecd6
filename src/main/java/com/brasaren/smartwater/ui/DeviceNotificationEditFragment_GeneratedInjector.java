/*
 * Declares the single method a component implements to inject a DeviceNotificationEditFragment.
 */
package com.brasaren.smartwater.ui;

public interface DeviceNotificationEditFragment_GeneratedInjector {
  void injectDeviceNotificationEditFragment(
      DeviceNotificationEditFragment deviceNotificationEditFragment);
}
