// Stand-in: the made-up name components.ComponentContainer for Firebase's
// com.google.firebase.components.ComponentContainer (Firebase is not served): what a component's factory reads
// its dependencies from.
package components;

import java.util.Set;

public interface ComponentContainer {
  <T> T get(Class<T> anInterface);

  <T> Set<T> setOf(Class<T> anInterface);
}
