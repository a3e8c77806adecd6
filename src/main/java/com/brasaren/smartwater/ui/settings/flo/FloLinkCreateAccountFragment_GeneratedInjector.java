/*
 * Declares the single method through which Hilt injects the fields of a
 * FloLinkCreateAccountFragment.
 */
package com.brasaren.smartwater.ui.settings.flo;

public interface FloLinkCreateAccountFragment_GeneratedInjector {
  void injectFloLinkCreateAccountFragment(FloLinkCreateAccountFragment floLinkCreateAccountFragment);
}
