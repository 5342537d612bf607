// Stand-in: the made-up name u8.a_2 for RxJava 2's io.reactivex.schedulers.Schedulers (served); each member
// hands on to the Schedulers member named in its comment.
package u8;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Executor;

public final class a_2 {
  private a_2() {}

  /** computation() */
  public static Scheduler a() {
    return Schedulers.computation();
  }

  /** from(executor) */
  public static Scheduler b(Executor executor) {
    return Schedulers.from(executor);
  }

  /** io() */
  public static Scheduler c() {
    return Schedulers.io();
  }

  /** newThread() */
  public static Scheduler d() {
    return Schedulers.newThread();
  }

  /** single() */
  public static Scheduler e() {
    return Schedulers.single();
  }
}
