/*
 * Assigns the given PrefecturePinApi to PrefectureRepositoryImpl's api field.
 */
package app.repository2;

import api3.PrefecturePinApi;

public final class PrefectureRepositoryImplInjector {
  public static void injectValue(PrefectureRepositoryImpl instance, PrefecturePinApi api) {
    instance.api = api;
  }
}
