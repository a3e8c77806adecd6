/*
 * Declares the single method that injects dependencies into a FloDeviceWarrantyFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloDeviceWarrantyFragment_GeneratedInjector {
    void injectFloDeviceWarrantyFragment(FloDeviceWarrantyFragment floDeviceWarrantyFragment);
}
