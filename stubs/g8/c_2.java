// Stand-in: the made-up name g8.c_2 for RxJava 2's io.reactivex.internal.observers.BasicIntQueueDisposable
// (served): e is poll, g requestFusion, d isDisposed.
package g8;

import io.reactivex.internal.observers.BasicIntQueueDisposable;

public abstract class c_2<T> extends BasicIntQueueDisposable<T> {
  public abstract T e() throws Exception;

  public abstract int g(int mode);

  public abstract boolean d();

  @Override
  public T poll() throws Exception {
    return e();
  }

  @Override
  public int requestFusion(int mode) {
    return g(mode);
  }

  @Override
  public boolean isDisposed() {
    return d();
  }
}
