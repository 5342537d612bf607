/*
 * Gives a CalendarSettingFragment its CalendarSettingPresenter by plain field assignment; calling
 * it again overwrites the previous presenter.
 */
package app.calendar.injector;

import app.calendar.presenter.CalendarSettingPresenter;

import jp.syvemex.app.presentation.fragment.calendar.CalendarSettingFragment;

public final class CalendarSettingFragmentInjector {
  public static void injectField(CalendarSettingFragment instance,
      CalendarSettingPresenter presenter1) {
    instance.presenter = presenter1;
  }
}
