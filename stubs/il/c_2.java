// Stand-in: the made-up name il.c_2 for greenrobot's org.greenrobot.eventbus.EventBus (served EventBus 3).
// c() is getDefault(); its members hand on to the default bus: g hasSubscriberForEvent, m post, p postSticky.
package il;

import org.greenrobot.eventbus.EventBus;

public final class c_2 {
  private static final c_2 DEFAULT = new c_2();

  private c_2() {}

  public static c_2 c() {
    return DEFAULT;
  }

  public boolean g(Class<?> eventClass) {
    return EventBus.getDefault().hasSubscriberForEvent(eventClass);
  }

  public void m(Object event) {
    EventBus.getDefault().post(event);
  }

  public void p(Object event) {
    EventBus.getDefault().postSticky(event);
  }
}
