/*
 * Assigns the given UserApi straight to the MeetingService's repository field, with no checks.
 */
package app.interactor;

import app.data.source2.UserApi;

public final class ModelInjector4 {
  public static void setSource(MeetingService instance, UserApi source) {
    instance.repository = source;
  }
}
