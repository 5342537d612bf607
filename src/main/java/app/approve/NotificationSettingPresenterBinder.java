/*
 * Assigns four collaborators to fields of a NotificationSettingPresenter with no validation. The
 * setters can run in any order, and later calls replace earlier values.
 */
package app.approve;

import app.group.GroupArticleFetcher;
import app.group.GroupInfoLoader;
import app.group.MemberRepository;
import app.group.OfficeUserUseCase;

public final class NotificationSettingPresenterBinder {

  /**
   * A GroupInfoLoader is stored as changeStatusNotificationUseCase.
   */
  public static void setGroupInfoLoader(NotificationSettingPresenter instance, GroupInfoLoader groupInfoLoader) {
    instance.changeStatusNotificationUseCase = groupInfoLoader;
  }

  /**
   * The parameter name matches the field, not the GroupArticleFetcher type it carries.
   */
  public static void setGroupArticleFetcher(NotificationSettingPresenter instance,
      GroupArticleFetcher changeStatusTimingNotificationUseCase) {
    instance.changeStatusTimingNotificationUseCase = changeStatusTimingNotificationUseCase;
  }

  /**
   * Likewise, the parameter is named after the field, chooseSoundTypeUseCase, while its type is
   * OfficeUserUseCase.
   */
  public static void setOfficeUserUseCase(NotificationSettingPresenter instance,
      OfficeUserUseCase chooseSoundTypeUseCase) {
    instance.chooseSoundTypeUseCase = chooseSoundTypeUseCase;
  }

  public static void setMemberRepository(NotificationSettingPresenter instance,
      MemberRepository memberRepository) {
    instance.getMemberNotificationUseCase = memberRepository;
  }
}
