// Stand-in: the made-up name y7.AndroidSchedulers for RxAndroid 2's AndroidSchedulers (served); its callers
// use mainThread() and the made-up c(), both handed on to mainThread().
package y7;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {
  private AndroidSchedulers() {}

  public static Scheduler c() {
    return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
  }

  public static Scheduler mainThread() {
    return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
  }
}
