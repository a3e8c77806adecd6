/*
 * Declares the single method a component implements to inject an AlertDetailsFragment.
 */
package com.brasaren.smartwater.ui.alerts;

public interface AlertDetailsFragment_GeneratedInjector {
  void injectAlertDetailsFragment(AlertDetailsFragment alertDetailsFragment);
}
