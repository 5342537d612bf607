/*
 * Stores a SettingsApi in the repos field of a GroupSummaryUseCase.
 */
package app.group;

import app.remote.api.SettingsApi;

public final class HandlerInjector {
    public static void setHandler(GroupSummaryUseCase instance, SettingsApi handler) {
        instance.repos = handler;
    }
}
