package app.repository2;

import inject.Provider;

public final class StampRepositoryFactory implements Provider<StampRepository> {
  /**
   * One shared factory; each get still makes a new StampRepository.
   */
  private static final StampRepositoryFactory INSTANCE = new StampRepositoryFactory();

  @Override
  public StampRepository get() {
    return new StampRepository();
  }

  public static StampRepositoryFactory getInstance() {
    return INSTANCE;
  }
}
