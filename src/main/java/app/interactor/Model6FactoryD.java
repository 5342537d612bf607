/*
 * Each get() returns a new TextUpdateRequester from its no-argument constructor; no dependencies
 * are set here, and create() returns a new factory.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model6FactoryD implements Provider<TextUpdateRequester> {
  @Override public TextUpdateRequester get() {
    return new TextUpdateRequester();
  }

  public static Model6FactoryD create() {
    return new Model6FactoryD();
  }
}
