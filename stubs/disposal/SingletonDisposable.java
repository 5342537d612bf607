// Stand-in: the made-up name disposal.SingletonDisposable for RxJava 2's
// io.reactivex.internal.disposables.EmptyDisposable, for the tree's own copy disposable.Disposable: the one
// instance is always disposed, and disposing it does nothing.
package disposal;

import disposable.Disposable;

public enum SingletonDisposable implements Disposable {
  INSTANCE;

  @Override
  public boolean isDisposed() {
    return true;
  }

  @Override
  public void dispose() {
  }
}
