/*
 * Stores the MyCalendarSettingPresenter in the SettingMyCalendarFragment's mPresenter field by
 * plain assignment, replacing any presenter set before.
 */
package app.calendar.injector;

import app.calendar.presenter.MyCalendarSettingPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SettingMyCalendarFragment;

public final class SettingMyCalendarFragmentInjector {
  public static void injectField(SettingMyCalendarFragment instance,
      MyCalendarSettingPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
