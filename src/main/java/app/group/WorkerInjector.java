/*
 * Stores a SettingsApi in the repos field of an EditOuterGroupUseCase.
 */
package app.group;

import app.remote.api.SettingsApi;

public final class WorkerInjector {
    public static void setWorker(EditOuterGroupUseCase instance, SettingsApi worker) {
        instance.repos = worker;
    }
}
