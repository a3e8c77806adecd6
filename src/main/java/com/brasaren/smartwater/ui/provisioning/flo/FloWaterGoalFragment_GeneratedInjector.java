/*
 * Declares the single method that injects dependencies into a FloWaterGoalFragment.
 */
package com.brasaren.smartwater.ui.provisioning.flo;

public interface FloWaterGoalFragment_GeneratedInjector {
    void injectFloWaterGoalFragment(FloWaterGoalFragment floWaterGoalFragment);
}
