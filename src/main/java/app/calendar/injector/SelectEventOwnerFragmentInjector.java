/*
 * Stores the given OwnerSelectPresenter in the SelectEventOwnerFragment's presenter field;
 * repeated calls keep only the last presenter passed.
 */
package app.calendar.injector;

import app.calendar.presenter.OwnerSelectPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SelectEventOwnerFragment;

public final class SelectEventOwnerFragmentInjector {
  public static void injectField(SelectEventOwnerFragment instance,
      OwnerSelectPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
