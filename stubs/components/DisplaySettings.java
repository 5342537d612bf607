// Stand-in: the made-up name components.DisplaySettings for Firebase's com.google.firebase.components.Dependency
// (Firebase is not served): a component's dependency on one interface, required or as a set.
package components;

public final class DisplaySettings {
  private final Class<?> anInterface;
  private final boolean set;

  private DisplaySettings(Class<?> anInterface, boolean set) {
    this.anInterface = anInterface;
    this.set = set;
  }

  public static DisplaySettings required(Class<?> anInterface) {
    return new DisplaySettings(anInterface, false);
  }

  public static DisplaySettings setOf(Class<?> anInterface) {
    return new DisplaySettings(anInterface, true);
  }
}
