/*
 * Assigns the given CalendarListPresenter to the SettingGroupCalendarFragment's mPresenter field,
 * unlike the injectors above that write a field named presenter.
 */
package app.calendar.injector;

import app.calendar.presenter.CalendarListPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SettingGroupCalendarFragment;

public final class SettingGroupCalendarFragmentInjector {
  public static void injectField(SettingGroupCalendarFragment instance,
      CalendarListPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
