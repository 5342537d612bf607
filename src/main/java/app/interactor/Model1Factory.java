/*
 * Each get() builds a fresh Prefecture by its no-argument constructor and injects nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model1Factory implements Provider<Prefecture> {
  @Override public Prefecture get() {
    return new Prefecture();
  }

  public static Model1Factory create() {
    return new Model1Factory();
  }
}
