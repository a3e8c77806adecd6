/*
 * Declares the single method through which Hilt injects the fields of a
 * FloLinkCreateAccountStatusFragment.
 */
package com.brasaren.smartwater.ui.settings.flo;

public interface FloLinkCreateAccountStatusFragment_GeneratedInjector {
  void injectFloLinkCreateAccountStatusFragment(
      FloLinkCreateAccountStatusFragment floLinkCreateAccountStatusFragment);
}
