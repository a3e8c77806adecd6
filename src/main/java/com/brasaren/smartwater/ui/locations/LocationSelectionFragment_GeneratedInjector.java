/*
 * Declares the single method a component implements to inject a LocationSelectionFragment.
 */
package com.brasaren.smartwater.ui.locations;

public interface LocationSelectionFragment_GeneratedInjector {
  void injectLocationSelectionFragment(LocationSelectionFragment locationSelectionFragment);
}
