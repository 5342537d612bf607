/*
 * Writes AccountRepository's three dependencies straight into its fields, with one static setter
 * per field. ThreeDependencyFactory calls them in the order source, second, third.
 */
package app.repository2;

import app.repository.AccountStore;
import app.repository.EventCache;

import api3.UserApi;

public final class AccountRepositoryInjector {
  public static void injectSource(AccountRepository instance, UserApi api) {
    instance.api = api;
  }

  public static void injectThird(AccountRepository instance, EventCache calendarDao) {
    instance.calendarDao = calendarDao;
  }

  public static void injectSecond(AccountRepository instance, AccountStore loginDao) {
    instance.loginDao = loginDao;
  }
}
