/*
 * Sets a group-join presenter as the presenter field of the QR-code reader fragment.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.GroupJoinPresenter;

public final class QRCodeHandlingReaderFragmentInjector {
  public static void injectPresenter(QRCodeHandlingReaderFragment target,
      GroupJoinPresenter presenter) {
    target.presenter = presenter;
  }
}
