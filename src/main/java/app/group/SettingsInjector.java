/*
 * Stores a GroupStatusApi in the repos field of an OfficeUserUseCase.
 */
package app.group;

import app.remote.api.GroupStatusApi;

public final class SettingsInjector {
    public static void setSettings(OfficeUserUseCase instance, GroupStatusApi settings) {
        instance.repos = settings;
    }
}
