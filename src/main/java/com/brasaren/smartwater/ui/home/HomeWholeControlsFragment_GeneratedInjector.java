/*
 * Declares the single hook through which a HomeWholeControlsFragment receives its injected
 * dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface HomeWholeControlsFragment_GeneratedInjector {
  void injectHomeWholeControlsFragment(HomeWholeControlsFragment homeWholeControlsFragment);
}
