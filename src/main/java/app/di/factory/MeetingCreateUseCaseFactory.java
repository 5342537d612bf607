/*
 * Returns a fresh MeetingCreateUseCase each call; repos is set separately.
 */
package app.di.factory;

public final class MeetingCreateUseCaseFactory implements e9.a_2 {
  public static MeetingCreateUseCase newInstance() {
    return new MeetingCreateUseCase();
  }
}
