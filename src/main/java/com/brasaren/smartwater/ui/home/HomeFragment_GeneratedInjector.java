/*
 * Declares the single hook through which a HomeFragment receives its injected dependencies.
 */
package com.brasaren.smartwater.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
