/*
 * Assigns the given ListApi straight to the MeetingListLoader's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.ListApi;

public final class Model3Injector {
  public static void setSource(MeetingListLoader instance, ListApi source) {
    instance.repos = source;
  }
}
