/*
 * Declares the single hook through which a FloModesControlChipFragment receives its injected
 * dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface FloModesControlChipFragment_GeneratedInjector {
  void injectFloModesControlChipFragment(FloModesControlChipFragment floModesControlChipFragment);
}
