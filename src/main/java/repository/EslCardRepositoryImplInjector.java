/*
 * Sets the three fields of an EslCardRepositoryImpl, one per method, with no checks.
 */
package repository;

import app.inject.factories.EslCardRepositoryImpl;

import app.repository.EslCardDao;
import app.repository.UserStore;

import app.api.reception.MeetingContractApi;

public final class EslCardRepositoryImplInjector {
  public static void setFirst(EslCardRepositoryImpl instance, MeetingContractApi value) {
    instance.api = value;
  }

  /**
   * The UserStore lands in dao, while the EslCardDao goes to eslDao in setThird.
   */
  public static void setSecond(EslCardRepositoryImpl instance, UserStore value) {
    instance.dao = value;
  }

  public static void setThird(EslCardRepositoryImpl instance, EslCardDao value) {
    instance.eslDao = value;
  }
}
