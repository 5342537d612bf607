/*
 * Writes the given MemberApi into an OfficeMemberUseCase's repos field directly.
 */
package app.di.factory;

import app.api2.MemberApi;

public final class OfficeMemberUseCaseInjector {
  public static void injectRepos(OfficeMemberUseCase instance,
      MemberApi repos) {
    instance.repos = repos;
  }
}
