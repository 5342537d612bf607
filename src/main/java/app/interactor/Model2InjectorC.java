/*
 * Assigns the given NoticeApi straight to the OfficeMeetingService's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.NoticeApi;

public final class Model2InjectorC {
  public static void setSource(OfficeMeetingService instance, NoticeApi source) {
    instance.repos = source;
  }
}
