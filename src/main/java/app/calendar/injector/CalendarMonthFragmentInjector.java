package app.calendar.injector;

import app.calendar.presenter.CalendarMonthPresenter;

import jp.syvemex.app.presentation.fragment.calendar.CalendarMonthFragment;

/**
 * Takes a CalendarMonthPresenter, which is distinct from the CalendarPresenter used by the calendar
 * fragment.
 */
public final class CalendarMonthFragmentInjector {
  public static void injectField(CalendarMonthFragment instance, CalendarMonthPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
