/*
 * Each get() builds a fresh TextRequester by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model6FactoryC implements Provider<TextRequester> {
  @Override public TextRequester get() {
    return new TextRequester();
  }

  public static Model6FactoryC create() {
    return new Model6FactoryC();
  }
}
