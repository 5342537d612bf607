/*
 * Builds a NotificationRepository on every get call. It takes the ApprovedChargeApi that
 * messageApiProvider returns and stores it in the repository's api field through
 * NotificationRepositoryInjector.
 */
package app.repository2;

import dagger.internal.Factory;

import api3.ApprovedChargeApi;

public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  /**
   * Despite its name, this supplies ApprovedChargeApi values; it is queried once per get call.
   */
  private final Factory<ApprovedChargeApi> messageApiProvider;

  public NotificationRepositoryFactory(Factory<ApprovedChargeApi> messageApiProvider) {
    this.messageApiProvider = messageApiProvider;
  }

  public static NotificationRepositoryFactory create(Factory<ApprovedChargeApi> messageApiProvider) {
    return new NotificationRepositoryFactory(messageApiProvider);
  }

  @Override
  public NotificationRepository get() {
    NotificationRepository instance = new NotificationRepository();
    NotificationRepositoryInjector.injectValue(instance, messageApiProvider.get());
    return instance;
  }
}
