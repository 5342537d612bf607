/*
 * Sets an OfficeMemberPresenter's repository field from a GroupUserRepository and its
 * listOfficeMembersUserCase field from an OfficeMemberUseCase; the two methods touch distinct
 * fields, so either order works.
 */
package reception;

import app.group.GroupUserRepository;

import app.di.factory.OfficeMemberUseCase;

public final class OfficeMemberPresenterInjector {
  public static void injectRepository(OfficeMemberPresenter instance, GroupUserRepository repository) {
    instance.repository = repository;
  }

  public static void injectListOfficeMembersUseCase(OfficeMemberPresenter instance,
      OfficeMemberUseCase listOfficeMembersUseCase) {
    instance.listOfficeMembersUserCase = listOfficeMembersUseCase;
  }
}
