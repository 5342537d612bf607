/*
 * Stores a GroupInfoApi in the repos field of a ContentHtmlUseCase.
 */
package app.group;

import app.remote.api.GroupInfoApi;

public final class WriterInjector {
    public static void setSink(ContentHtmlUseCase instance, GroupInfoApi sink) {
        instance.repos = sink;
    }
}
