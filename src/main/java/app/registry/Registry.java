package app.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A lazily created, process-wide set of {@link ComponentId} entries.
 */
public class Registry {

    /** Lazily initialised singleton instance. */
    private static volatile Registry instance;

    /** Component entries, guarded by synchronizing on the set itself. */
    private final Set<ComponentId> entries = new HashSet<>();

    Registry() {
    }

    /**
     * Returns the process-wide singleton instance.
     *
     * <p>Uses double-checked locking so that only the very first call pays the
     * synchronisation cost.  The instance is marked {@code volatile} to ensure
     * safe visibility across threads.
     */
    public static Registry getInstance() {
        // The volatile field is read once into a local, so an already-created instance costs a
        // single volatile read.
        Registry local = instance;
        if (local == null) {
            synchronized (Registry.class) {
                // Read again under the lock so a thread that waited does not create a second
                // instance.
                local = instance;
                if (local == null) {
                    instance = local = new Registry();
                }
            }
        }
        return local;
    }

    /** Returns a read-only view of the registry entries. */
    Set<ComponentId> getEntries() {
        synchronized (entries) {
            // The view reflects later changes to entries, and callers cannot modify it.
            return Collections.unmodifiableSet(entries);
        }
    }
}
