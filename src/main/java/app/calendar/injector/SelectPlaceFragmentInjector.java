/*
 * Writes the PlaceSearchPresenter argument into the SelectPlaceFragment's presenter field by
 * direct assignment of the reference.
 */
package app.calendar.injector;

import app.calendar.presenter.PlaceSearchPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SelectPlaceFragment;

public final class SelectPlaceFragmentInjector {
  public static void injectField(SelectPlaceFragment instance, PlaceSearchPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
