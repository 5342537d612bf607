// Stand-in: the made-up name z7.d for RxJava 2's io.reactivex.disposables.Disposables (served); d hands on to
// fromRunnable.
package z7;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class d {
  private d() {}

  public static Disposable d(Runnable run) {
    return Disposables.fromRunnable(run);
  }
}
