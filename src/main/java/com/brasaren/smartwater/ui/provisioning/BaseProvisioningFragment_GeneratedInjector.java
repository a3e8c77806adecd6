/*
 * Declares the single method that injects dependencies into a BaseProvisioningFragment.
 */
package com.brasaren.smartwater.ui.provisioning;

public interface BaseProvisioningFragment_GeneratedInjector {
    void injectBaseProvisioningFragment(BaseProvisioningFragment baseProvisioningFragment);
}
