/*
 * Assigns the given ReservationService straight to the MeetingFetchService's repos field, with no
 * checks.
 */
package app.interactor;

import app.core.service.ReservationService;

public final class Model3InjectorB {
  public static void setSource(MeetingFetchService instance, ReservationService source) {
    instance.repos = source;
  }
}
