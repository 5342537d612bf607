/*
 * Sets a DayTimeSettingsPresenter's updateSettingUseCase to the given DayOfWeekSettingsService,
 * the only field this injector writes.
 */
package app.meeting3;

import app.interactor.DayOfWeekSettingsService;

public final class DayTimeSettingsPresenterInjector {
  public static void injectUpdateSettingUseCase(DayTimeSettingsPresenter instance,
      DayOfWeekSettingsService updateSettingUseCase) {
    instance.updateSettingUseCase = updateSettingUseCase;
  }
}
