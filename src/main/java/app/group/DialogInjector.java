/*
 * Stores a GroupInfoApi in the repos field of a SyncEngine.
 */
package app.group;

import app.remote.api.GroupInfoApi;

public final class DialogInjector {
    public static void setSource(SyncEngine instance, GroupInfoApi source) {
        instance.repos = source;
    }
}
