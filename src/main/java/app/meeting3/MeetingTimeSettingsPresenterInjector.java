/*
 * Gives a MeetingTimeSettingsPresenter a FlagRequester in acceptHolidayUseCase and a
 * TimeSettingsUseCase in getMeetingTimeSettingUseCase, through two independent setters that store
 * the references unchanged and may run in either order.
 */
package app.meeting3;

import app.interactor.FlagRequester;
import app.interactor.TimeSettingsUseCase;

public final class MeetingTimeSettingsPresenterInjector {
  public static void injectAcceptHolidayUseCase(MeetingTimeSettingsPresenter instance,
      FlagRequester acceptHolidayUseCase) {
    instance.acceptHolidayUseCase = acceptHolidayUseCase;
  }

  public static void injectGetMeetingTimeSettingUseCase(MeetingTimeSettingsPresenter instance,
      TimeSettingsUseCase getMeetingTimeSettingUseCase) {
    instance.getMeetingTimeSettingUseCase = getMeetingTimeSettingUseCase;
  }
}
