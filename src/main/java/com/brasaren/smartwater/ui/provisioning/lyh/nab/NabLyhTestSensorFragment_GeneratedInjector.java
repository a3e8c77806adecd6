/*
 * Declares the call that injects dependencies into a NabLyhTestSensorFragment.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

public interface NabLyhTestSensorFragment_GeneratedInjector {
  void injectNabLyhTestSensorFragment(NabLyhTestSensorFragment nabLyhTestSensorFragment);
}
