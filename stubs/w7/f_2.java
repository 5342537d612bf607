// Stand-in: the made-up name w7.f_2 for RxJava 2's io.reactivex.CompletableSource (served): a is subscribe.
package w7;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

public interface f_2 extends CompletableSource {
  default void a(CompletableObserver observer) {
    subscribe(observer);
  }
}
