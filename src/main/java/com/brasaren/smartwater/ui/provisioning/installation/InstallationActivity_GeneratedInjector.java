/*
 * Declares the method Hilt uses to inject an InstallationActivity.
 */
package com.brasaren.smartwater.ui.provisioning.installation;

public interface InstallationActivity_GeneratedInjector {
  void injectInstallationActivity(InstallationActivity installationActivity);
}
