package notification;

import app.remote.DetailApi;

/**
 * Stores a DetailApi in the field named repository.
 */
public final class SilentNotificationUseCaseInjector {
  public static void setValue(SilentNotificationUseCase instance, DetailApi value) {
    instance.repository = value;
  }
}
