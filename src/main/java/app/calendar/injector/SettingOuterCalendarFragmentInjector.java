/*
 * Writes the given CalendarSettingsPresenter, a different type from CalendarSettingPresenter, into
 * the SettingOuterCalendarFragment's mPresenter field by plain assignment.
 */
package app.calendar.injector;

import app.calendar.presenter.CalendarSettingsPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SettingOuterCalendarFragment;

public final class SettingOuterCalendarFragmentInjector {
  public static void injectField(SettingOuterCalendarFragment instance,
      CalendarSettingsPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
