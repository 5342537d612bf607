/*
 * Supplies new StampRepository objects and injects nothing into them.
 */
package app.repository2;

import dagger.internal.Factory;

public final class StampRepositoryFactory implements Factory<StampRepository> {
  /**
   * Shared factory with no state; each get call still returns a new repository.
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
