// Stand-in: the made-up name errors.ErrorChecks for RxJava 2's io.reactivex.exceptions.Exceptions (served);
// rethrowIfFatal hands on to throwIfFatal.
package errors;

import io.reactivex.exceptions.Exceptions;

public final class ErrorChecks {
  private ErrorChecks() {}

  public static void rethrowIfFatal(Throwable error) {
    Exceptions.throwIfFatal(error);
  }
}
