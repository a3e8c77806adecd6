/*
 * Declares the call that injects dependencies into a NabLyhSumpPumpFragment.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

public interface NabLyhSumpPumpFragment_GeneratedInjector {
  void injectNabLyhSumpPumpFragment(NabLyhSumpPumpFragment nabLyhSumpPumpFragment);
}
