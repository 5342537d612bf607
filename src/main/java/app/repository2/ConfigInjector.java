/*
 * Assigns the PasswordApi to MailRepository's api field; MailRepositoryFactory calls it.
 */
package app.repository2;

import api3.PasswordApi;

public final class ConfigInjector {
  public static void injectConfig(MailRepository instance, PasswordApi api) {
    instance.api = api;
  }
}
