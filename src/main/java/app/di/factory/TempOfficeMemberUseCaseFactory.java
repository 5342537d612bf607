/*
 * Makes a new TempOfficeMemberUseCase per call via its no-argument constructor.
 */
package app.di.factory;

public final class TempOfficeMemberUseCaseFactory implements e9.a_2 {
  public static TempOfficeMemberUseCase newInstance() {
    return new TempOfficeMemberUseCase();
  }
}
