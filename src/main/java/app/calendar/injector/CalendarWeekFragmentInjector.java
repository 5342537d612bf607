/*
 * Writes the supplied CalendarWeekPresenter into the CalendarWeekFragment's presenter field, so a
 * null fragment throws on the assignment.
 */
package app.calendar.injector;

import app.calendar.presenter.CalendarWeekPresenter;

import jp.syvemex.app.presentation.fragment.calendar.CalendarWeekFragment;

public final class CalendarWeekFragmentInjector {
  public static void injectField(CalendarWeekFragment instance, CalendarWeekPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
