/*
 * Declares the single method that injects dependencies into a FloLearnYourHomeFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloLearnYourHomeFragment_GeneratedInjector {
    void injectFloLearnYourHomeFragment(FloLearnYourHomeFragment floLearnYourHomeFragment);
}
