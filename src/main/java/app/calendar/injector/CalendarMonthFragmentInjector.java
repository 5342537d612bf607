package app.calendar.injector;

import app.calendar.presenter.CalendarPresenter2;

import jp.syvemex.app.presentation.fragment.calendar.CalendarMonthFragment;

/**
 * Takes a CalendarPresenter2, which is distinct from the CalendarPresenter used by the calendar
 * fragment.
 */
public final class CalendarMonthFragmentInjector {
  public static void injectField(CalendarMonthFragment instance, CalendarPresenter2 presenter1) {
    instance.presenter = presenter1;
  }
}
