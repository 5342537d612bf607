/*
 * Stores a GroupInfoApi in the repos field of an AttachmentRepository.
 */
package app.group;

import app.remote.api.GroupInfoApi;

public final class ReportInjector {
    public static void setSource(AttachmentRepository instance, GroupInfoApi source) {
        instance.repos = source;
    }
}
