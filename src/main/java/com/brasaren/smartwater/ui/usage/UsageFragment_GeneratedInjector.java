/*
 * Declares the single callback through which a component injects a UsageFragment.
 */
package com.brasaren.smartwater.ui.usage;

public interface UsageFragment_GeneratedInjector {
  void injectUsageFragment(UsageFragment usageFragment);
}
