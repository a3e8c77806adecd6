/*
 * Declares the call that injects dependencies into a NabLyhUpdateFirmwareFragment.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

public interface NabLyhUpdateFirmwareFragment_GeneratedInjector {
  void injectNabLyhUpdateFirmwareFragment(NabLyhUpdateFirmwareFragment nabLyhUpdateFirmwareFragment);
}
