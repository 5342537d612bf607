/*
 * Each get() builds a fresh ModelEntitySaver by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model4Factory implements Provider<ModelEntitySaver> {
  @Override public ModelEntitySaver get() {
    return new ModelEntitySaver();
  }

  public static Model4Factory create() {
    return new Model4Factory();
  }
}
