package app.bind;

import app.common.AppContext;
import app.interactor.MrActivityLoader;

/**
 * QuariNoPresenter needs both setters called: the AppContext goes to context, the
 * MrActivityLoader to loader.
 */
public final class BindInjector {
  public static void setFirst(QuariNoPresenter instance, AppContext first) {
    instance.context = first;
  }

  public static void setSecond(QuariNoPresenter instance, MrActivityLoader second) {
    instance.loader = second;
  }
}
