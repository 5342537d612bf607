/*
 * Assigns the given QrInvitationApi to MainRepositoryImpl's api field.
 */
package app.repository2;

import api3.QrInvitationApi;

public final class MainRepositoryImplInjector {
  public static void injectValue(MainRepositoryImpl instance, QrInvitationApi api) {
    instance.api = api;
  }
}
