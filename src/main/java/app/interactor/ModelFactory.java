/*
 * Each get() builds a fresh FlagRequester by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class ModelFactory implements Provider<FlagRequester> {
  @Override public FlagRequester get() {
    return new FlagRequester();
  }

  public static ModelFactory create() {
    return new ModelFactory();
  }
}
