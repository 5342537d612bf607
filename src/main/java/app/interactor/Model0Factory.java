/*
 * Each get() builds a fresh DrugLoader by its no-argument constructor and injects nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model0Factory implements Provider<DrugLoader> {
  @Override public DrugLoader get() {
    return new DrugLoader();
  }

  public static Model0Factory create() {
    return new Model0Factory();
  }
}
