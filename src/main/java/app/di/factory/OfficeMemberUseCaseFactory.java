/*
 * Builds a new OfficeMemberUseCase on each call via the no-argument constructor.
 */
package app.di.factory;

public final class OfficeMemberUseCaseFactory implements e9.a_2 {
  public static OfficeMemberUseCase newInstance() {
    return new OfficeMemberUseCase();
  }
}
