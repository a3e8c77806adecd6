/*
 * Declares the single method a component implements to inject an AlertsCenterFragment.
 */
package com.brasaren.smartwater.ui.alerts;

public interface AlertsCenterFragment_GeneratedInjector {
  void injectAlertsCenterFragment(AlertsCenterFragment alertsCenterFragment);
}
