/*
 * Returns a fresh NoticeUseCase from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.NoticeUseCase;

public final class NoticeUseCaseFactory implements app.context.NetworkModule {
  public static NoticeUseCase create() {
    return new NoticeUseCase();
  }
}
