// Stand-in: the made-up name components.Component for Firebase's com.google.firebase.components.Component
// (Firebase is not served): a component's interface, its dependencies and its factory, as app/registry
// builds them; whether it goes into a set of its interface (intoSet). No component runtime resolves them.
package components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
  private final Class<T> providedInterface;
  private final List<DisplaySettings> dependencies;
  private final Factory<T> factory;
  private final boolean intoSet;

  private Component(Class<T> providedInterface, List<DisplaySettings> dependencies, Factory<T> factory,
      boolean intoSet) {
    this.providedInterface = providedInterface;
    this.dependencies = Collections.unmodifiableList(new ArrayList<>(dependencies));
    this.factory = factory;
    this.intoSet = intoSet;
  }

  public static <T> Builder<T> builder(Class<T> anInterface) {
    return new Builder<>(anInterface, false);
  }

  public static <T> Builder<T> intoSetBuilder(Class<T> anInterface) {
    return new Builder<>(anInterface, true);
  }

  public static <T> Component<T> intoSet(T value, Class<T> anInterface) {
    return intoSetBuilder(anInterface).factory(c -> value).build();
  }

  /** Builds the component's instance from the container that holds its dependencies. */
  public interface Factory<T> {
    T create(ComponentContainer container);
  }

  public static final class Builder<T> {
    private final Class<T> providedInterface;
    private final boolean intoSet;
    private final List<DisplaySettings> dependencies = new ArrayList<>();
    private Factory<T> factory;

    private Builder(Class<T> providedInterface, boolean intoSet) {
      this.providedInterface = providedInterface;
      this.intoSet = intoSet;
    }

    public Builder<T> add(DisplaySettings dependency) {
      dependencies.add(dependency);
      return this;
    }

    public Builder<T> factory(Factory<T> value) {
      factory = value;
      return this;
    }

    public Component<T> build() {
      return new Component<>(providedInterface, dependencies, factory, intoSet);
    }
  }
}
