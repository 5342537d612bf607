// Stand-in: the made-up name functions.CommonFunctions for RxJava 2's io.reactivex.internal.functions.Functions
// (served); EMPTY_RUNNABLE is its EMPTY_RUNNABLE.
package functions;

import io.reactivex.internal.functions.Functions;

public final class CommonFunctions {
  private CommonFunctions() {}

  public static final Runnable EMPTY_RUNNABLE = Functions.EMPTY_RUNNABLE;
}
