// Stand-in: the made-up name d8.b_2 for RxJava 2's io.reactivex.internal.disposables.DisposableHelper
// (served); a dispose, b isDisposed, g setOnce, i validate.
package d8;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
  private b_2() {}

  public static boolean a(AtomicReference<Disposable> field) {
    return DisposableHelper.dispose(field);
  }

  public static boolean b(Disposable d) {
    return DisposableHelper.isDisposed(d);
  }

  public static boolean g(AtomicReference<Disposable> field, Disposable d) {
    return DisposableHelper.setOnce(field, d);
  }

  public static boolean i(Disposable current, Disposable next) {
    return DisposableHelper.validate(current, next);
  }
}
