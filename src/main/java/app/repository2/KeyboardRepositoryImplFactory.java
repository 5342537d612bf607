/*
 * Each get call builds a new KeyboardRepositoryImpl and passes the SettingsRepository from the
 * provider to KeyboardRepositoryImplInjector, which stores it in the heightKeyboardDao field.
 */
package app.repository2;

import app.repository.SettingsRepository;

import dagger.internal.Factory;

public final class KeyboardRepositoryImplFactory implements Factory<KeyboardRepositoryImpl> {
  /**
   * Queried once per get call; the repository receives only the returned value and never the
   * provider itself.
   */
  private final Factory<SettingsRepository> heightKeyboardDaoProvider;

  public KeyboardRepositoryImplFactory(Factory<SettingsRepository> heightKeyboardDaoProvider) {
    this.heightKeyboardDaoProvider = heightKeyboardDaoProvider;
  }

  public static KeyboardRepositoryImplFactory create(Factory<SettingsRepository> heightKeyboardDaoProvider) {
    return new KeyboardRepositoryImplFactory(heightKeyboardDaoProvider);
  }

  @Override
  public KeyboardRepositoryImpl get() {
    KeyboardRepositoryImpl instance = new KeyboardRepositoryImpl();
    KeyboardRepositoryImplInjector.injectValue(instance, heightKeyboardDaoProvider.get());
    return instance;
  }
}
