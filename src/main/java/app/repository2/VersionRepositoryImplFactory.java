package app.repository2;

import inject.Provider;

public final class VersionRepositoryImplFactory implements Provider<VersionRepositoryImpl> {
  /**
   * Shared factory instance; get creates a new repository on each call.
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
