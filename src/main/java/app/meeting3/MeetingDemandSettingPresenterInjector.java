/*
 * Assigns a MeetingDemandSettingPresenter's two setting fields: the CurrentUserFetcher into
 * getSettingMeetingDemandUC and the SettingUpdateUseCase into saveSettingMeetingDemandUC, whose UC
 * suffix differs from the Uc in the parameter names.
 */
package app.meeting3;

import app.chat.attachment.CurrentUserFetcher;
import app.chat.attachment.SettingUpdateUseCase;

public final class MeetingDemandSettingPresenterInjector {
  public static void injectSettingMeetingDemandUc(MeetingDemandSettingPresenter instance,
      CurrentUserFetcher settingMeetingDemandUc) {
    instance.getSettingMeetingDemandUC = settingMeetingDemandUc;
  }

  public static void injectSaveSettingMeetingDemandUc(MeetingDemandSettingPresenter instance,
      SettingUpdateUseCase saveSettingMeetingDemandUc) {
    instance.saveSettingMeetingDemandUC = saveSettingMeetingDemandUc;
  }
}
