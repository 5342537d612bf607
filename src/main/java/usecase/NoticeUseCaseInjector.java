/*
 * Stores the given GroupService in the NoticeUseCase's repos field, replacing any earlier one.
 */
package usecase;

import app.usecase.NoticeUseCase;

import app.core.service.GroupService;

public final class NoticeUseCaseInjector {
  public static void injectRepos(NoticeUseCase instance, GroupService repos) {
    instance.repos = repos;
  }
}
