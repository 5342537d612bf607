// Stand-in: the made-up name d8.c_2 for RxJava 2's io.reactivex.internal.disposables.EmptyDisposable (served);
// INSTANCE is its INSTANCE.
package d8;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class c_2 {
  private c_2() {}

  public static final Disposable INSTANCE = EmptyDisposable.INSTANCE;
}
