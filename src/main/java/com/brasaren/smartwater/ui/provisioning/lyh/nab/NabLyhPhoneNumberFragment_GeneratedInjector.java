/*
 * Declares the call that injects dependencies into a NabLyhPhoneNumberFragment.
 */
package com.brasaren.smartwater.ui.provisioning.lyh.nab;

public interface NabLyhPhoneNumberFragment_GeneratedInjector {
  void injectNabLyhPhoneNumberFragment(NabLyhPhoneNumberFragment nabLyhPhoneNumberFragment);
}
