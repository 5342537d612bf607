package app.repository2;

import inject.Provider;

import api3.ApprovedChargeApi;

public final class NotificationRepositoryFactory implements Provider<NotificationRepository> {
  /**
   * Despite the field name, the provider supplies an ApprovedChargeApi.
   */
  private final Provider<ApprovedChargeApi> messageApiProvider;

  public NotificationRepositoryFactory(Provider<ApprovedChargeApi> messageApiProvider) {
    this.messageApiProvider = messageApiProvider;
  }

  public static NotificationRepositoryFactory create(Provider<ApprovedChargeApi> messageApiProvider) {
    return new NotificationRepositoryFactory(messageApiProvider);
  }

  @Override
  public NotificationRepository get() {
    // Builds a new instance each call and fills its api before return.
    NotificationRepository instance = new NotificationRepository();
    NotificationRepositoryInjector.injectValue(instance, messageApiProvider.get());
    return instance;
  }
}
