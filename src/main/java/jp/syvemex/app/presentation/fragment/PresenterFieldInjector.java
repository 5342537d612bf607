/*
 * Injects an opening presenter into the splash fragment by setting its presenter field.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.OpeningPresenter;

public final class PresenterFieldInjector {
  public static void injectPresenter(SplashFragment target, OpeningPresenter presenter) {
    target.presenter = presenter;
  }
}
