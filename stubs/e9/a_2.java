// Stand-in: the made-up name e9.a_2 for Dagger's dagger.internal.Factory<T> (the served Dagger 2 library).
// A hand-written factory that writes no get() is built through its own static no-argument create() or
// newInstance(), as Dagger's generated get() does.
package e9;

import dagger.internal.Factory;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public interface a_2<T> extends Factory<T> {
  @Override
  @SuppressWarnings("unchecked")
  default T get() {
    for (Method m : getClass().getDeclaredMethods()) {
      if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0
          && m.getReturnType() != void.class && !m.getReturnType().isInstance(this)) {
        try {
          m.setAccessible(true);
          return (T) m.invoke(null);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(getClass().getName() + "." + m.getName(), e);
        }
      }
    }
    throw new IllegalStateException(getClass().getName() + " has no get() and no static creator");
  }
}
