/*
 * Declares the single method that injects dependencies into a FloQrScanFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloQrScanFragment_GeneratedInjector {
    void injectFloQrScanFragment(FloQrScanFragment floQrScanFragment);
}
