package app.repository2;

import app.repository.SettingsRepository;

import inject.Provider;

public final class KeyboardRepositoryImplFactory implements Provider<KeyboardRepositoryImpl> {
  /**
   * The field name differs from the type; the value is a SettingsRepository held by the provider.
   */
  private final Provider<SettingsRepository> heightKeyboardDaoProvider;

  public KeyboardRepositoryImplFactory(Provider<SettingsRepository> heightKeyboardDaoProvider) {
    this.heightKeyboardDaoProvider = heightKeyboardDaoProvider;
  }

  public static KeyboardRepositoryImplFactory create(Provider<SettingsRepository> heightKeyboardDaoProvider) {
    return new KeyboardRepositoryImplFactory(heightKeyboardDaoProvider);
  }

  @Override
  public KeyboardRepositoryImpl get() {
    // A new instance each call; the provider is asked once per call.
    KeyboardRepositoryImpl instance = new KeyboardRepositoryImpl();
    KeyboardRepositoryImplInjector.injectValue(instance, heightKeyboardDaoProvider.get());
    return instance;
  }
}
