// Stand-in: the made-up name y7.b_2 for RxAndroid 2's AndroidSchedulers (served); c() hands on to mainThread().
package y7;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class b_2 {
  private b_2() {}

  public static Scheduler c() {
    return AndroidSchedulers.mainThread();
  }
}
