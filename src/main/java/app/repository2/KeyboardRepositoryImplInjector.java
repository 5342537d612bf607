/*
 * Assigns the given SettingsRepository to KeyboardRepositoryImpl's heightKeyboardDao field.
 */
package app.repository2;

import app.repository.SettingsRepository;

public final class KeyboardRepositoryImplInjector {
  public static void injectValue(KeyboardRepositoryImpl instance,
      SettingsRepository heightKeyboardDao) {
    instance.heightKeyboardDao = heightKeyboardDao;
  }
}
