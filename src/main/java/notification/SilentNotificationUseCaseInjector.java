package notification;

import app.inject.modules.SilentNotificationUseCase;
import app.remote.DetailApi;

/**
 * Stores a DetailApi in the field named silentNotificationRepos.
 */
public final class SilentNotificationUseCaseInjector {
  public static void setValue(SilentNotificationUseCase instance, DetailApi value) {
    instance.silentNotificationRepos = value;
  }
}
