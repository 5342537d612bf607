// Stand-in: the made-up name il.EventBus for greenrobot's EventBus (served EventBus 3); its callers use
// getDefault() (the real bus) and the made-up c() (il.c_2's view of the same default bus).
package il;

public final class EventBus {
  private EventBus() {}

  public static org.greenrobot.eventbus.EventBus getDefault() {
    return org.greenrobot.eventbus.EventBus.getDefault();
  }

  public static c_2 c() {
    return c_2.c();
  }
}
