/*
 * Gives a TempOfficeMemberUseCase a TempMemberApi, not a MemberApi, as its repos.
 */
package app.di.factory;

import app.api2.TempMemberApi;

public final class TempOfficeMemberUseCaseInjector {
  public static void injectRepos(TempOfficeMemberUseCase instance,
      TempMemberApi repos) {
    instance.repos = repos;
  }
}
