// Stand-in: the made-up name w7.d for RxJava 2's io.reactivex.CompletableObserver (served), as the tree's
// copies in h8 implement it: a is onSubscribe.
package w7;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public interface d extends CompletableObserver {
  void a(Disposable d);

  @Override
  default void onSubscribe(Disposable d) {
    a(d);
  }
}
