/*
 * Stores the given SyncSendersApi in ResetRepositoryImpl.api, replacing any earlier value.
 */
package app.chat.data;

import app.api.service.SyncSendersApi;

public final class ProfileInjector {

  public static void setProfile(final ResetRepositoryImpl instance, final SyncSendersApi api) {
    instance.api = api;
  }
}
