/*
 * Wires nine collaborators into a NotificationListPresenter, with static setters that assign its
 * fields directly. Only putIdActivityUseCase carries its parameter's type name, so trace each
 * dependency by field. For example, a GroupUserUseCase goes into notificationUseCase and a
 * GroupMessageStatusInteractor into putInfoAllSeenUseCase. All five types that
 * CurrentUserPresenterBinder injects appear here too, under different field names. No setter
 * checks for null or relies on another having run first, and a repeated call keeps only the newest
 * value.
 */
package app.approve;

import app.group.GroupMessageInfoLoader;
import app.group.GroupMessageInteractor;
import app.group.GroupMessageStatusInteractor;
import app.group.GroupUserRepository;
import app.group.GroupUserUseCase;
import app.group.MessageInfoUseCase;
import app.group.NotificationListRepository;
import app.group.PutIdActivityUseCase;

import app.inject.modules.SilentNotificationUseCase;

public final class NotificationListPresenterBinder {

  public static void setGroupUserRepository(NotificationListPresenter instance,
      GroupUserRepository groupUserRepository) {
    instance.getFirUserInfoUseCase = groupUserRepository;
  }

  public static void setNotificationListRepository(NotificationListPresenter instance,
      NotificationListRepository notificationListRepository) {
    instance.getGroupMessageInfoUseCase = notificationListRepository;
  }

  public static void setGroupUserUseCase(NotificationListPresenter instance, GroupUserUseCase groupUserUseCase) {
    instance.notificationUseCase = groupUserUseCase;
  }

  public static void setGroupMessageInteractor(NotificationListPresenter instance,
      GroupMessageInteractor groupMessageInteractor) {
    instance.listenGroupMessageInfoUseCase = groupMessageInteractor;
  }

  /**
   * A MessageInfoUseCase becomes listenUnreadMessageUseCase here, whereas
   * CurrentUserPresenterBinder puts the same type in groupUseCase.
   */
  public static void setMessageInfoUseCase(NotificationListPresenter instance,
      MessageInfoUseCase messageInfoUseCase) {
    instance.listenUnreadMessageUseCase = messageInfoUseCase;
  }

  public static void setPutIdActivityUseCase(NotificationListPresenter instance,
      PutIdActivityUseCase putIdActivityUseCase) {
    instance.putIdActivityUseCase = putIdActivityUseCase;
  }

  /**
   * A GroupMessageInfoLoader is stored as putIdInfoSeenUseCase.
   */
  public static void setGroupMessageInfoLoader(NotificationListPresenter instance,
      GroupMessageInfoLoader groupMessageInfoLoader) {
    instance.putIdInfoSeenUseCase = groupMessageInfoLoader;
  }

  public static void setGroupMessageStatusInteractor(NotificationListPresenter instance,
      GroupMessageStatusInteractor groupMessageStatusInteractor) {
    instance.putInfoAllSeenUseCase = groupMessageStatusInteractor;
  }

  public static void setSilentNotificationUseCase(NotificationListPresenter instance,
      SilentNotificationUseCase silentNotificationUseCase) {
    instance.silentNotifyUseCase = silentNotificationUseCase;
  }
}
