// Stand-in: the made-up name d8.f_2 for RxJava 2's io.reactivex.internal.disposables.SequentialDisposable
// (served); a hands on to replace.
package d8;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class f_2 implements Disposable {
  private final SequentialDisposable sequential = new SequentialDisposable();

  public boolean a(Disposable next) {
    return sequential.replace(next);
  }

  @Override
  public void dispose() {
    sequential.dispose();
  }

  @Override
  public boolean isDisposed() {
    return sequential.isDisposed();
  }
}
