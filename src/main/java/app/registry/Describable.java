package app.registry;

/**
 * Something that describes itself in one line (ComponentDescriptor: the registered components' names and
 * versions).
 */
public interface Describable {
    String describe();
}
