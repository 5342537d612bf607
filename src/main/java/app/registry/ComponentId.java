/*
 * An immutable name and version pair, made only through of and usable as a hash key; both parts
 * must be non-null, since equals and hashCode dereference them.
 */
package app.registry;

/**
 * A component's name and version, as ComponentDescriptor lists them ("name/version"). Two ids are equal when
 * both parts are.
 */
public final class ComponentId {

    private final String name;
    private final String version;

    private ComponentId(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static ComponentId of(String name, String version) {
        return new ComponentId(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ComponentId)) return false;
        ComponentId other = (ComponentId) o;
        return name.equals(other.name) && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        // Scaling the name's hash before the XOR keeps swapped pairs apart: a plain XOR would give
        // ("a","b") and ("b","a") the same hash.
        return name.hashCode() * 1000003 ^ version.hashCode();
    }
}
