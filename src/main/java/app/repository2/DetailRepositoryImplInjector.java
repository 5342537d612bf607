/*
 * Assigns the given AppStatusApi directly to DetailRepositoryImpl's api field.
 */
package app.repository2;

import api3.AppStatusApi;

public final class DetailRepositoryImplInjector {
  public static void injectValue(DetailRepositoryImpl instance, AppStatusApi api) {
    instance.api = api;
  }
}
