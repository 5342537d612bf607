/*
 * Each get() builds a fresh EntityListLoader by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model2FactoryB implements Provider<EntityListLoader> {
  @Override public EntityListLoader get() {
    return new EntityListLoader();
  }

  public static Model2FactoryB create() {
    return new Model2FactoryB();
  }
}
