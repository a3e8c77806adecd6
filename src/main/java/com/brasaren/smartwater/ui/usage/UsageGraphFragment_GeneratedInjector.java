/*
 * Declares the single callback through which a component injects a UsageGraphFragment.
 */
package com.brasaren.smartwater.ui.usage;

public interface UsageGraphFragment_GeneratedInjector {
  void injectUsageGraphFragment(UsageGraphFragment usageGraphFragment);
}
