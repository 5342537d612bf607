/*
 * Stores a ReportApi in the repos field of a PostCommentUseCase.
 */
package app.group;

import app.remote.api.ReportApi;

public final class ProfileInjector {
    public static void setProfile(PostCommentUseCase instance, ReportApi profile) {
        instance.repos = profile;
    }
}
