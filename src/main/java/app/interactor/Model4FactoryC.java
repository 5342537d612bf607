/*
 * Each get() builds a fresh MrActivityLoader by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model4FactoryC implements Provider<MrActivityLoader> {
  @Override public MrActivityLoader get() {
    return new MrActivityLoader();
  }

  public static Model4FactoryC create() {
    return new Model4FactoryC();
  }
}
