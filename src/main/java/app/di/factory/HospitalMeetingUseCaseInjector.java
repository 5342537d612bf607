/*
 * Assigns a GroupApi as the repos of a HospitalMeetingUseCase by plain assignment.
 */
package app.di.factory;

import app.api2.GroupApi;

public final class HospitalMeetingUseCaseInjector {
  public static void injectRepos(HospitalMeetingUseCase instance,
      GroupApi repos) {
    instance.repos = repos;
  }
}
