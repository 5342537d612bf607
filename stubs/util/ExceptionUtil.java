// Stand-in: the made-up name util.ExceptionUtil for RxJava 2's io.reactivex.internal.util.ExceptionHelper
// (served); wrap hands on to wrapOrThrow.
package util;

import io.reactivex.internal.util.ExceptionHelper;

public final class ExceptionUtil {
  private ExceptionUtil() {}

  public static RuntimeException wrap(Throwable error) {
    return ExceptionHelper.wrapOrThrow(error);
  }
}
