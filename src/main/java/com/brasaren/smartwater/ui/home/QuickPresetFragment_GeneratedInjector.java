/*
 * Declares the single hook through which a QuickPresetFragment receives its injected dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface QuickPresetFragment_GeneratedInjector {
  void injectQuickPresetFragment(QuickPresetFragment quickPresetFragment);
}
