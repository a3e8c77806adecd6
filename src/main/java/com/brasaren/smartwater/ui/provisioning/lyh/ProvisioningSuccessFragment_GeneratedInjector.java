/*
 * Declares the single hook that injects dependencies into a ProvisioningSuccessFragment.
 */
package com.brasaren.smartwater.ui.provisioning.lyh;

public interface ProvisioningSuccessFragment_GeneratedInjector {
  void injectProvisioningSuccessFragment(ProvisioningSuccessFragment provisioningSuccessFragment);
}
