/*
 * Declares the call that injects dependencies into a NabLyhBackupPumpFragment.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

public interface NabLyhBackupPumpFragment_GeneratedInjector {
  void injectNabLyhBackupPumpFragment(NabLyhBackupPumpFragment nabLyhBackupPumpFragment);
}
