/*
 * Stores the TempOfficeMemberUseCase passed in as the presenter's postTempOfficeMembersUserCase
 * field, replacing any earlier value there.
 */
package reception;

import app.di.factory.TempOfficeMemberUseCase;

public final class TempOfficeMemberPresenterInjector {
  public static void injectPostTempOfficeMemberUseCase(TempOfficeMemberPresenter instance,
      TempOfficeMemberUseCase postTempOfficeMemberUseCase) {
    instance.postTempOfficeMembersUserCase = postTempOfficeMemberUseCase;
  }
}
