/*
 * Fills the two MeetingLoader fields separately: setFirst puts the OfficeApi in repos, and
 * setSecond puts the UserApi in repository.
 */
package app.interactor;

import app.data.source2.OfficeApi;
import app.data.source2.UserApi;

public final class ModelInjector3 {
  public static void setFirst(MeetingLoader instance, OfficeApi first) {
    instance.repos = first;
  }

  public static void setSecond(MeetingLoader instance, UserApi second) {
    instance.repository = second;
  }
}
