// Stand-in: the made-up name functions.NullChecks for RxJava 2's io.reactivex.internal.functions.ObjectHelper
// (served); requireNonNull hands on to it.
package functions;

import io.reactivex.internal.functions.ObjectHelper;

public final class NullChecks {
  private NullChecks() {}

  public static <T> T requireNonNull(T object, String message) {
    return ObjectHelper.requireNonNull(object, message);
  }
}
