/*
 * Each get() builds a fresh MrRequester by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model4FactoryD implements Provider<MrRequester> {
  @Override public MrRequester get() {
    return new MrRequester();
  }

  public static Model4FactoryD create() {
    return new Model4FactoryD();
  }
}
