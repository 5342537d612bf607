package app.registry;

import androidx.annotation.Nullable;

import app.functional.Version;

/**
 * Reads the current {@link Version}, which may be missing from the classpath.
 */
public final class VersionProbe {

    /**
     * Returns the current {@link Version} as a string, or {@code null} when that class
     * cannot be loaded.
     */
    @Nullable
    public static String getVersion() {
        // Catching NoClassDefFoundError lets callers run without the Version class and get null
        // instead of an error.
        try {
            return Version.current.toString();
        } catch (NoClassDefFoundError ignored) {
            return null;
        }
    }
}
