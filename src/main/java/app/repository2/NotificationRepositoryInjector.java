/*
 * Assigns the given ApprovedChargeApi to NotificationRepository's api field.
 */
package app.repository2;

import api3.ApprovedChargeApi;

public final class NotificationRepositoryInjector {
  public static void injectValue(NotificationRepository instance, ApprovedChargeApi api) {
    instance.api = api;
  }
}
