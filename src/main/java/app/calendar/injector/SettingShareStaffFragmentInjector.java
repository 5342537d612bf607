/*
 * Sets the SettingShareStaffFragment's mPresenter field to the given ShareSettingsPresenter,
 * storing the passed reference itself without copying.
 */
package app.calendar.injector;

import app.calendar.presenter.ShareSettingsPresenter;

import jp.syvemex.app.presentation.fragment.calendar.SettingShareStaffFragment;

public final class SettingShareStaffFragmentInjector {
  public static void injectField(SettingShareStaffFragment instance,
      ShareSettingsPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
