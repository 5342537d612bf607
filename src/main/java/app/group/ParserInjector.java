/*
 * Stores a SettingsApi in the repos field of a GroupCreator.
 */
package app.group;

import app.remote.api.SettingsApi;

public final class ParserInjector {
    public static void setSource(GroupCreator instance, SettingsApi source) {
        instance.repos = source;
    }
}
