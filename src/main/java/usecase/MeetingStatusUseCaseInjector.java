/*
 * Stores the given GroupService in the MeetingStatusUseCase's repos field, replacing any earlier
 * one.
 */
package usecase;

import app.usecase.MeetingStatusUseCase;

import app.core.service.GroupService;

public final class MeetingStatusUseCaseInjector {
  public static void injectRepos(MeetingStatusUseCase instance, GroupService repos) {
    instance.repos = repos;
  }
}
