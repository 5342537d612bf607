/*
 * Assigns the given OfficeApi straight to the MeetingRepositoryHolder's repos field, with no
 * checks.
 */
package app.interactor;

import app.data.source2.OfficeApi;

public final class Model4InjectorB {
  public static void setSource(MeetingRepositoryHolder instance, OfficeApi source) {
    instance.repos = source;
  }
}
