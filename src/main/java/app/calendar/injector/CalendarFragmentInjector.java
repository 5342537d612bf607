/*
 * Wires a CalendarFragment by writing the passed CalendarPresenter into its presenter field,
 * replacing any earlier value.
 */
package app.calendar.injector;

import app.calendar.presenter.CalendarPresenter;

import jp.syvemex.app.presentation.fragment.calendar.CalendarFragment;

public final class CalendarFragmentInjector {
  public static void injectField(CalendarFragment instance, CalendarPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
