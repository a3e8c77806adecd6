/*
 * Declares the single method a component implements to inject a LocationFragment.
 */
package com.brasaren.smartwater.ui.locations;

public interface LocationFragment_GeneratedInjector {
  void injectLocationFragment(LocationFragment fragment);
}
