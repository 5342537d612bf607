/*
 * Sets the SelectLoopFinishFragment's presenter field to the given LoopFinishPresenter, storing
 * whatever reference is passed, null included.
 */
package app.calendar.injector;

import app.calendar.presenter.LoopFinishPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SelectLoopFinishFragment;

public final class SelectLoopFinishFragmentInjector {
  public static void injectField(SelectLoopFinishFragment instance,
      LoopFinishPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
