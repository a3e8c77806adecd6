/*
 * Declares the single method that injects dependencies into a given
 * FloDeviceWarrantyConfirmationFragment instance.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloDeviceWarrantyConfirmationFragment_GeneratedInjector {
    void injectFloDeviceWarrantyConfirmationFragment(FloDeviceWarrantyConfirmationFragment floDeviceWarrantyConfirmationFragment);
}
