/*
 * Stores a SettingsApi in the repos field of a GroupDetailUseCase.
 */
package app.group;

import app.remote.api.SettingsApi;

public final class HandlerInjector2 {
    public static void setHandler(GroupDetailUseCase instance, SettingsApi handler) {
        instance.repos = handler;
    }
}
