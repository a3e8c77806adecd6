/*
 * Declares the single method that injects dependencies into a given FloProvisioningLandingFragment
 * instance.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloProvisioningLandingFragment_GeneratedInjector {
    void injectFloProvisioningLandingFragment(FloProvisioningLandingFragment floProvisioningLandingFragment);
}
