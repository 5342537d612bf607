// Stand-in: the made-up name app.scheduler.k_2 for RxJava 2's io.reactivex.internal.schedulers.ScheduledRunnable
// (served, final); it hands on to one, which takes this wrapper out of its parent when done: a is setFuture.
package app.scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class k_2 implements Runnable, Callable<Object>, Disposable {
  private final ScheduledRunnable task;

  public k_2(Runnable actual, final DisposableContainer parent) {
    task = new ScheduledRunnable(actual, parent == null ? null : new DisposableContainer() {
      @Override
      public boolean add(Disposable d) {
        return parent.add(k_2.this);
      }

      @Override
      public boolean remove(Disposable d) {
        return parent.remove(k_2.this);
      }

      @Override
      public boolean delete(Disposable d) {
        return parent.delete(k_2.this);
      }
    });
  }

  public void a(Future<?> future) {
    task.setFuture(future);
  }

  @Override
  public void run() {
    task.run();
  }

  @Override
  public Object call() {
    return task.call();
  }

  @Override
  public void dispose() {
    task.dispose();
  }

  @Override
  public boolean isDisposed() {
    return task.isDisposed();
  }
}
