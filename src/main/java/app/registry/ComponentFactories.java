package app.registry;

import android.content.Context;

import components.Component;
import components.ComponentContainer;
import components.DisplaySettings;

/**
 * Static factory methods for contributing {@link ComponentId} components.
 */
public class ComponentFactories {

    /**
     * Creates a component that contributes a fixed {@link ComponentId}.
     */
    public static Component<?> simpleComponent(String builderId, String clazzSimpleName) {
        final String categoryName = builderId;
        final String simpleName = clazzSimpleName;
        // The id is built once, when the component is created, and every resolution contributes
        // that same value.
        return Component.intoSet(
                ComponentId.of(categoryName, simpleName),
                ComponentId.class);
    }

    /**
     * Creates a component whose {@link ComponentId} derives its second part from the
     * {@link Context} at resolution time.
     */
    public static Component<?> contextComponent(String builderId, ContextResolver<Context> resolver) {
        // Context is declared required, so the factory runs only where the container supplies one.
        return Component.intoSetBuilder(ComponentId.class)
                .add(DisplaySettings.required(Context.class))
                .factory(c -> createWithContext(builderId, resolver, c))
                .build();
    }

    private static ComponentId createWithContext(
            String builderId,
            ContextResolver<Context> resolver,
            ComponentContainer c) {
        Context ctx = c.get(Context.class);
        // The resolver runs on every factory call, and its result becomes the second part of the
        // id.
        String clazzSimpleName = resolver.resolve(ctx);
        return ComponentId.of(builderId, clazzSimpleName);
    }

    /**
     * Computes a string from a value.
     */
    public interface ContextResolver<T> {
        String resolve(T t);
    }
}
