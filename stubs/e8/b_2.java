// Stand-in: the made-up name e8.b_2 for RxJava 2's io.reactivex.internal.functions.ObjectHelper (served);
// a and b hand on to compare.
package e8;

import io.reactivex.internal.functions.ObjectHelper;

public final class b_2 {
  private b_2() {}

  public static int a(int v1, int v2) {
    return ObjectHelper.compare(v1, v2);
  }

  public static int b(long v1, long v2) {
    return ObjectHelper.compare(v1, v2);
  }
}
