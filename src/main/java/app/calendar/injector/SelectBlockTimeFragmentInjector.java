/*
 * Fills the SelectBlockTimeFragment's presenter field with the given BlockTimePresenter, storing
 * the reference itself rather than a copy.
 */
package app.calendar.injector;

import app.calendar.presenter.BlockTimePresenter;

import jp.syvemex.app.presentation.fragment.calendar.SelectBlockTimeFragment;

public final class SelectBlockTimeFragmentInjector {
  public static void injectField(SelectBlockTimeFragment instance, BlockTimePresenter presenter1) {
    instance.presenter = presenter1;
  }
}
