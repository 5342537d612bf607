/*
 * Supplies new VersionRepositoryImpl objects that need no dependencies.
 */
package app.repository2;

import dagger.internal.Factory;

public final class VersionRepositoryImplFactory implements Factory<VersionRepositoryImpl> {
  /**
   * One shared factory with no state; get still creates a new repository on each call.
   */
  private static final VersionRepositoryImplFactory INSTANCE = new VersionRepositoryImplFactory();

  @Override
  public VersionRepositoryImpl get() {
    return new VersionRepositoryImpl();
  }

  public static VersionRepositoryImplFactory getInstance() {
    return INSTANCE;
  }
}
