/*
 * Assigns the given IdentifyStatusApi to ResponseRepositoryImpl's api field.
 */
package app.repository2;

import api3.IdentifyStatusApi;

public final class ResponseRepositoryImplInjector {
  public static void injectValue(ResponseRepositoryImpl instance, IdentifyStatusApi api) {
    instance.api = api;
  }
}
