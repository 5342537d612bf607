/*
 * Sets the dao field of this package's OpeningPageRepository to the given PasscodeDao.
 */
package app.repository2;

import app.repository.PasscodeDao;

public final class OpeningPageRepositoryInjector {
  public static void injectValue(OpeningPageRepository instance, PasscodeDao dao) {
    instance.dao = dao;
  }
}
