/*
 * Stores a MessageSyncApi in the repos field of an ArticleUseCase.
 */
package app.group;

import app.remote.api.MessageSyncApi;

public final class LoggerInjector {
    public static void setLogger(ArticleUseCase instance, MessageSyncApi logger) {
        instance.repos = logger;
    }
}
