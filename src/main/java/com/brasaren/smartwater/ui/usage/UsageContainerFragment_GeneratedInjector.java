/*
 * Declares the single callback through which a component injects a UsageContainerFragment.
 */
package com.brasaren.smartwater.ui.usage;

public interface UsageContainerFragment_GeneratedInjector {
  void injectUsageContainerFragment(UsageContainerFragment usageContainerFragment);
}
