/*
 * Fills API fields of an OfflineQueue: setRepository puts a GroupInfoApi in repos and setSettings
 * puts an AttachmentApi in attachmentRepos, each overwriting only its own field.
 */
package app.group;

import app.remote.api.AttachmentApi;
import app.remote.api.GroupInfoApi;

public final class BuilderInjector {
    public static void setSettings(OfflineQueue instance, AttachmentApi settings) {
        instance.attachmentRepos = settings;
    }

    public static void setRepository(OfflineQueue instance, GroupInfoApi repository) {
        instance.repos = repository;
    }
}
