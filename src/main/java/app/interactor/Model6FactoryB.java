/*
 * Each get() builds a fresh TextSearchLoader by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model6FactoryB implements Provider<TextSearchLoader> {
  @Override public TextSearchLoader get() {
    return new TextSearchLoader();
  }

  public static Model6FactoryB create() {
    return new Model6FactoryB();
  }
}
