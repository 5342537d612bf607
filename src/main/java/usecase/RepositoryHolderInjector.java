/*
 * Stores the given GroupService in the RepositoryHolder's repos field, replacing any earlier one.
 */
package usecase;

import app.usecase.RepositoryHolder;

import app.core.service.GroupService;

public final class RepositoryHolderInjector {
  public static void injectRepository(RepositoryHolder instance, GroupService repository) {
    instance.repos = repository;
  }
}
