/*
 * Declares the single hook a component implements to inject a WinterizeProtectFragment.
 */
package com.brasaren.smartwater.ui.settings;

public interface WinterizeProtectFragment_GeneratedInjector {
  void injectWinterizeProtectFragment(WinterizeProtectFragment winterizeProtectFragment);
}
