// Stand-in: the made-up name w7.w_2 for RxJava 2's io.reactivex.Scheduler (served), as the tree's scheduler
// copies (app/scheduler) extend it: a is createWorker, b and c are scheduleDirect; its Worker b_2 has a (now),
// b and c (schedule) and d (isDisposed). Each made-up member and its real one hand on to each other.
package w7;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public abstract class w_2 extends Scheduler {
  public abstract b_2 a();

  @Override
  public Worker createWorker() {
    return a();
  }

  public Disposable b(Runnable run) {
    return super.scheduleDirect(run);
  }

  @Override
  public Disposable scheduleDirect(Runnable run) {
    return b(run);
  }

  public Disposable c(Runnable run, long delay, TimeUnit unit) {
    return super.scheduleDirect(run, delay, unit);
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    return c(run, delay, unit);
  }

  public abstract static class b_2 extends Worker {
    public abstract boolean d();

    public abstract Disposable c(Runnable run, long delay, TimeUnit unit);

    @Override
    public boolean isDisposed() {
      return d();
    }

    public long a(TimeUnit unit) {
      return now(unit);
    }

    public Disposable b(Runnable run) {
      return super.schedule(run);
    }

    @Override
    public Disposable schedule(Runnable run) {
      return b(run);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      return c(run, delay, unit);
    }
  }
}
