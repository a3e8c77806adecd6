/*
 * Declares the single method that injects dependencies into a FloInstructionsFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloInstructionsFragment_GeneratedInjector {
    void injectFloInstructionsFragment(FloInstructionsFragment floInstructionsFragment);
}
