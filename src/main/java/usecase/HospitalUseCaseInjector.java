/*
 * Stores the given MessageService in the HospitalUseCase's repos field, replacing any earlier one.
 */
package usecase;

import app.usecase.HospitalUseCase;

import app.core.service.MessageService;

public final class HospitalUseCaseInjector {
  public static void injectRepos(HospitalUseCase instance, MessageService repos) {
    instance.repos = repos;
  }
}
