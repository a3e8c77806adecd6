/*
 * Declares the single method that injects dependencies into a FloAlertSnoozeFragment.
 */
package com.brasaren.smartwater.ui.alerts;

public interface FloAlertSnoozeFragment_GeneratedInjector {
  void injectFloAlertSnoozeFragment(FloAlertSnoozeFragment floAlertSnoozeFragment);
}
