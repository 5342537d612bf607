/*
 * Each get() call builds a new MrUserRepository. PreferenceInjector then sets its api field to the
 * CustomerApi taken from the preferenceSource a_2 at that moment, so no instance is reused.
 */
package app.chat.data;

import app.api.service.CustomerApi;

import e9.a_2;

public final class PreferenceFactory implements a_2 {

  private final a_2<CustomerApi> preferenceSource;

  public PreferenceFactory(final a_2<CustomerApi> preferenceSourceProvider) {
    preferenceSource = preferenceSourceProvider;
  }

  public static PreferenceFactory create(final a_2<CustomerApi> preferenceSourceProvider) {
    return new PreferenceFactory(preferenceSourceProvider);
  }

  @Override
  public MrUserRepository get() {
    final MrUserRepository mrUserRepository = new MrUserRepository();
    PreferenceInjector.setPreference(mrUserRepository, preferenceSource.get());
    return mrUserRepository;
  }
}
