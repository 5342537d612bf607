// Stand-in: the made-up name app.scheduler.i_2 for RxJava 2's io.reactivex.internal.schedulers.RxThreadFactory
// (served, final); it hands on to one.
package app.scheduler;

import io.reactivex.internal.schedulers.RxThreadFactory;
import java.util.concurrent.ThreadFactory;

public final class i_2 implements ThreadFactory {
  private final RxThreadFactory factory;

  public i_2(String prefix) {
    factory = new RxThreadFactory(prefix);
  }

  public i_2(String prefix, int priority, boolean nonBlocking) {
    factory = new RxThreadFactory(prefix, priority, nonBlocking);
  }

  @Override
  public Thread newThread(Runnable r) {
    return factory.newThread(r);
  }
}
