package app.calendar.injector;

import app.calendar.presenter.CalendarPresenter3;

import jp.syvemex.app.presentation.fragment.calendar.CalendarWeekFragment;

/**
 * Sets the fragment's presenter field; it stays null until this has run.
 */
public final class CalendarWeekFragmentInjector {
  public static void injectField(CalendarWeekFragment instance, CalendarPresenter3 presenter1) {
    instance.presenter = presenter1;
  }
}
