/*
 * Declares the single method a component implements to inject a WinterizeFragment.
 */
package com.brasaren.smartwater.ui.home;

public interface WinterizeFragment_GeneratedInjector {
  void injectWinterizeFragment(WinterizeFragment fragment);
}
