/*
 * Assigns the PasscodeDao to PasscodeRepository's dao field; PasscodeRepositoryFactory calls it.
 */
package app.repository2;

import app.repository.PasscodeDao;

public final class ServiceInjector {
  public static void injectService(PasscodeRepository instance, PasscodeDao dao) {
    instance.dao = dao;
  }
}
