package app.bind;

import javax.inject.Provider;

/**
 * Each get() returns a fresh QuariNoPresenter with its fields left unset.
 */
public final class BindFactory implements Provider<QuariNoPresenter> {
  @Override public QuariNoPresenter get() {
    return new QuariNoPresenter();
  }

  public static BindFactory create() {
    return new BindFactory();
  }
}
