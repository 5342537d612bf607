/*
 * Supplies new EventRepositoryImpl objects and has no dependencies to set on them.
 */
package app.repository2;

import dagger.internal.Factory;

public final class EventRepositoryImplFactory implements Factory<EventRepositoryImpl> {
  /**
   * One shared factory that holds no state; get still returns a new repository on every call.
   */
  private static final EventRepositoryImplFactory INSTANCE = new EventRepositoryImplFactory();

  @Override
  public EventRepositoryImpl get() {
    return new EventRepositoryImpl();
  }

  public static EventRepositoryImplFactory getInstance() {
    return INSTANCE;
  }
}
