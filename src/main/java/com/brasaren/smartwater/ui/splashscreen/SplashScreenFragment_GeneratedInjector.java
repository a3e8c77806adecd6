/*
 * Declares the single method through which Hilt injects the fields of a SplashScreenFragment.
 */
package com.brasaren.smartwater.ui.splashscreen;

public interface SplashScreenFragment_GeneratedInjector {
  void injectSplashScreenFragment(SplashScreenFragment splashScreenFragment);
}
