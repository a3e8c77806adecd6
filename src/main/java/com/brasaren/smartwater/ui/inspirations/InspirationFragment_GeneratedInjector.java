/*
 * Declares the single method a component implements to inject an InspirationFragment.
 */
package com.brasaren.smartwater.ui.inspirations;

public interface InspirationFragment_GeneratedInjector {
  void injectInspirationFragment(InspirationFragment fragment);
}
