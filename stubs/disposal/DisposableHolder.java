// Stand-in: the made-up name disposal.DisposableHolder for RxJava 2's
// io.reactivex.internal.disposables.DisposableContainer, for the tree's own copy disposable.Disposable (which
// Rx's container does not take).
package disposal;

import disposable.Disposable;

public interface DisposableHolder {
  boolean add(Disposable d);

  boolean remove(Disposable d);

  boolean delete(Disposable d);
}
