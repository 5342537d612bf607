package app.bind;

import app.util.AppEnvironment;
import app.interactor.MrActivityLoader;

/**
 * QuariNoPresenter needs both setters called: the AppContext goes to context, the
 * MrActivityLoader to loader.
 */
public final class BindInjector {
  public static void setFirst(QuariNoPresenter instance, AppEnvironment first) {
    instance.context = first;
  }

  public static void setSecond(QuariNoPresenter instance, MrActivityLoader second) {
    instance.loader = second;
  }
}
