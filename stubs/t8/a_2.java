// Stand-in: the made-up name t8.a_2 for RxJava 2's io.reactivex.plugins.RxJavaPlugins (served); w hands on
// to onSchedule, t to onError.
package t8;

import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {
  private a_2() {}

  public static Runnable w(Runnable run) {
    return RxJavaPlugins.onSchedule(run);
  }

  public static void t(Throwable error) {
    RxJavaPlugins.onError(error);
  }
}
