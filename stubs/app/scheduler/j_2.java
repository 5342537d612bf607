// Stand-in: the made-up name app.scheduler.j_2 for RxJava 2's
// io.reactivex.internal.schedulers.ScheduledDirectTask (served, final); it hands on to one: a is setFuture.
package app.scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class j_2 implements Callable<Void>, Disposable {
  private final ScheduledDirectTask task;

  public j_2(Runnable runnable) {
    task = new ScheduledDirectTask(runnable);
  }

  public void a(Future<?> future) {
    task.setFuture(future);
  }

  @Override
  public Void call() throws Exception {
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
