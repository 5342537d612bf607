/*
 * Stores the supplied group-listen presenter, named qrCodeSession here, in the QR-code fragment's
 * presenter field.
 */
package jp.syvemex.app.presentation.fragment;

import app.approve.GroupListenPresenter;

public final class QRCodeHandlingFragmentInjector {
  public static void injectQRCodeSession(QRCodeHandlingFragment target,
      GroupListenPresenter qrCodeSession) {
    target.presenter = qrCodeSession;
  }
}
