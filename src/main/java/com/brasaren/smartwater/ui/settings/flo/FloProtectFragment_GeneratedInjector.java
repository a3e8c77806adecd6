/*
 * Declares the single method through which Hilt injects the fields of a FloProtectFragment.
 */
package com.brasaren.smartwater.ui.settings.flo;

public interface FloProtectFragment_GeneratedInjector {
  void injectFloProtectFragment(FloProtectFragment floProtectFragment);
}
