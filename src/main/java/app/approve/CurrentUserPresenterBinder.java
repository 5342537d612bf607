/*
 * Wires five collaborators into a CurrentUserPresenter by direct field assignment. The field names
 * do not follow the parameter types: for example, a NotificationListRepository lands in
 * memberUseCase and a SilentNotificationUseCase in preferenceStore. When tracing a dependency
 * inside the presenter, follow the field, not the type. No setter validates its argument or
 * depends on another having run first.
 */
package app.approve;

import app.group.GroupMessageInteractor;
import app.group.GroupMessageStatusInteractor;
import app.group.MessageInfoUseCase;
import app.group.NotificationListRepository;

import app.inject.modules.SilentNotificationUseCase;

public final class CurrentUserPresenterBinder {

  public static void setNotificationListRepository(CurrentUserPresenter instance,
      NotificationListRepository notificationListRepository) {
    instance.memberUseCase = notificationListRepository;
  }

  public static void setGroupMessageInteractor(CurrentUserPresenter instance,
      GroupMessageInteractor groupMessageInteractor) {
    instance.settingUseCase = groupMessageInteractor;
  }

  public static void setMessageInfoUseCase(CurrentUserPresenter instance, MessageInfoUseCase messageInfoUseCase) {
    instance.groupUseCase = messageInfoUseCase;
  }

  public static void setGroupMessageStatusInteractor(CurrentUserPresenter instance,
      GroupMessageStatusInteractor groupMessageStatusInteractor) {
    instance.userRepository = groupMessageStatusInteractor;
  }

  public static void setSilentNotificationUseCase(CurrentUserPresenter instance,
      SilentNotificationUseCase silentNotificationUseCase) {
    instance.preferenceStore = silentNotificationUseCase;
  }
}
