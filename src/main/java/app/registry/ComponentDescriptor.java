package app.registry;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.ComponentContainer;
import components.DisplaySettings;

/**
 * A {@link Describable} built from all contributed {@link ComponentId}s, followed by the
 * entries of the {@link Registry}.
 */
public class ComponentDescriptor implements Describable {

    private final String description;
    private final Registry registry;

    ComponentDescriptor(Set<ComponentId> ids, Registry registry) {
        // Contributed ids are formatted once, here. Registry entries are formatted on every
        // describe call, so entries added later still appear.
        this.description = formatEntries(ids);
        this.registry = registry;
    }

    /**
     * Returns the component providing this descriptor; it depends on the set of all
     * contributed {@link ComponentId}s.
     */
    public static Component<Describable> createProvider() {
        return Component.builder(Describable.class)
                .add(DisplaySettings.setOf(ComponentId.class))
                .factory(c -> create(c))
                .build();
    }

    private static Describable create(ComponentContainer c) {
        Set<ComponentId> ids = c.setOf(ComponentId.class);
        return new ComponentDescriptor(ids, Registry.getInstance());
    }

    @Override
    public String describe() {
        // With no registry entries the text is returned as is, with no trailing space.
        if (registry.getEntries().isEmpty()) return description;
        return description + " " + formatEntries(registry.getEntries());
    }

    private static String formatEntries(Set<ComponentId> entries) {
        StringBuilder sb = new StringBuilder();
        Iterator<ComponentId> it = entries.iterator();
        while (it.hasNext()) {
            ComponentId e = it.next();
            sb.append(e.getName()).append('/').append(e.getVersion());
            // The space goes only between entries, so one entry gives "name/version" and an empty
            // set gives "". Order follows the set's iterator.
            if (it.hasNext()) sb.append(' ');
        }
        return sb.toString();
    }
}
