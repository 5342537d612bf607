/*
 * Writes a given OauthApi into oauthApi and an AccountStore into loginDao on an existing
 * OauthRepositoryImpl, without checks.
 */
package app.core.service;

import api3.OauthApi;
import app.repository.AccountStore;

public final class SessionInjector {
  public static void setRequest(OauthRepositoryImpl instance, OauthApi request) {
    instance.oauthApi = request;
  }

  public static void setConfig(OauthRepositoryImpl instance, AccountStore config) {
    instance.loginDao = config;
  }
}
