/*
 * Declares the single method that injects dependencies into a FloSetupStepsFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloSetupStepsFragment_GeneratedInjector {
    void injectFloSetupStepsFragment(FloSetupStepsFragment floSetupStepsFragment);
}
