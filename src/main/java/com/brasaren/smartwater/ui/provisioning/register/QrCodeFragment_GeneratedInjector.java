/*
 * Declares a one-method contract that accepts a QrCodeFragment for member injection.
 */
package com.brasaren.smartwater.ui.provisioning.register;

public interface QrCodeFragment_GeneratedInjector {
  void injectQrCodeFragment(QrCodeFragment qrCodeFragment);
}
