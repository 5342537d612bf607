/*
 * Connects a SelectColorFragment to a ColorFilterPresenter by writing that presenter into the
 * fragment's presenter field.
 */
package app.calendar.injector;

import app.calendar.presenter.ColorFilterPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SelectColorFragment;

public final class SelectColorFragmentInjector {
  public static void injectField(SelectColorFragment instance, ColorFilterPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
