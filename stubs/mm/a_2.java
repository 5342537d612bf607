// Stand-in: the made-up name mm.a_2 for Timber's timber.log.Timber (served Timber 4); each member hands on
// to the Timber member named in its comment, and b_2 is Timber.Tree with log(...) under the made-up name j.
package mm;

import timber.log.Timber;

public final class a_2 {
  private a_2() {}

  /** Timber.d(message, args) */
  public static void a(String message, Object... args) {
    Timber.d(message, args);
  }

  /** Timber.e(message, args) */
  public static void b(String message, Object... args) {
    Timber.e(message, args);
  }

  /** Timber.e(throwable) */
  public static void c(Throwable t) {
    Timber.e(t);
  }

  /** Timber.i(message, args) */
  public static void d(String message, Object... args) {
    Timber.i(message, args);
  }

  /** Timber.plant(tree) */
  public static void e(Timber.Tree tree) {
    Timber.plant(tree);
  }

  /** Timber.tag(tag) */
  public static Timber.Tree f(String tag) {
    return Timber.tag(tag);
  }

  public abstract static class b_2 extends Timber.Tree {
    protected abstract void j(int priority, String tag, String message, Throwable t);

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
      j(priority, tag, message, t);
    }
  }
}
