/*
 * Returns a fresh RepositoryHolder from its no-argument constructor on every call.
 */
package usecase;

import app.usecase.RepositoryHolder;

public final class RepositoryHolderFactory implements app.context.NetworkModule {
  public static RepositoryHolder create() {
    return new RepositoryHolder();
  }
}
