/*
 * Stores a MessageSyncApi in the repos field of a TempCommentUseCase.
 */
package app.group;

import app.remote.api.MessageSyncApi;

public final class ProcessorInjector {
    public static void setProcessor(TempCommentUseCase instance, MessageSyncApi processor) {
        instance.repos = processor;
    }
}
