/*
 * Declares the single hook a component implements to inject a SettingsFragment.
 */
package com.brasaren.smartwater.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
