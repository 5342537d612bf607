/*
 * Writes the supplied opening-page presenter into the baseOpeningPagePresenter field of any
 * BaseOpeningPageFragment.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.OpeningPagePresenter;

public final class ContainerFieldInjector {
  public static void injectDescriptor(BaseOpeningPageFragment target,
      OpeningPagePresenter presenter) {
    target.baseOpeningPagePresenter = presenter;
  }
}
