/*
 * Each get() call creates a new ResetRepositoryImpl. ProfileInjector then assigns its api field
 * the SyncSendersApi fetched from the profileSource a_2 during that call, so every call returns a
 * distinct object.
 */
package app.chat.data;

import app.api.service.SyncSendersApi;

import e9.a_2;

public final class ProfileFactory implements a_2 {

  private final a_2<SyncSendersApi> profileSource;

  public ProfileFactory(final a_2<SyncSendersApi> profileSourceProvider) {
    profileSource = profileSourceProvider;
  }

  public static ProfileFactory create(final a_2<SyncSendersApi> profileSourceProvider) {
    return new ProfileFactory(profileSourceProvider);
  }

  @Override
  public ResetRepositoryImpl get() {
    final ResetRepositoryImpl resetRepositoryImpl = new ResetRepositoryImpl();
    ProfileInjector.setProfile(resetRepositoryImpl, profileSource.get());
    return resetRepositoryImpl;
  }
}
