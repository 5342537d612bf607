/*
 * Runs a subclass's execute() with the current thread renamed to a name formatted once at
 * construction, and puts the previous name back afterwards.
 */
package http;

/**
 * Runnable implementation which always sets its thread name.
 */
public abstract class NamedRunnable implements Runnable {
  protected final String threadName;

  public NamedRunnable(String format, Object... args) {
    this.threadName = okhttp3.internal.Util.format(format, args);
  }

  @Override public final void run() {
    // Saved first so the finally block can restore it even when execute throws; otherwise the
    // thread would keep this task's name.
    String oldName = Thread.currentThread().getName();
    Thread.currentThread().setName(threadName);
    try {
      execute();
    } finally {
      Thread.currentThread().setName(oldName);
    }
  }

  protected abstract void execute();
}
