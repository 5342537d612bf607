/*
 * Assigns the given TermsOfUseApi to StatsRepositoryImpl's api field.
 */
package app.repository2;

import api3.TermsOfUseApi;

public final class StatsRepositoryImplInjector {
  public static void injectValue(StatsRepositoryImpl instance, TermsOfUseApi api) {
    instance.api = api;
  }
}
