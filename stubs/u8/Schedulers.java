// Stand-in: the made-up name u8.Schedulers for RxJava 2's io.reactivex.schedulers.Schedulers (served); its
// callers use io() and the made-up c() (io) and d() (newThread).
package u8;

import io.reactivex.Scheduler;

public final class Schedulers {
  private Schedulers() {}

  public static Scheduler c() {
    return io.reactivex.schedulers.Schedulers.io();
  }

  public static Scheduler d() {
    return io.reactivex.schedulers.Schedulers.newThread();
  }

  public static Scheduler io() {
    return io.reactivex.schedulers.Schedulers.io();
  }
}
