/*
 * Assigns the given CountApi straight to the MeetingPurposeService's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.CountApi;

public final class Model1InjectorB {
  public static void setSource(MeetingPurposeService instance, CountApi source) {
    instance.repos = source;
  }
}
