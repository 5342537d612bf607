/*
 * Gives a MessageBackupUseCase an Android Context and a ChatMessageSource through two separate
 * setters; the same source type fills ChatMessageRepository's messageBackupRepos field.
 */
package app.chat;

import android.content.Context;

import app.data.source.ChatMessageSource;

public final class MessageBackupUseCaseInjector {
    public static void injectContext(MessageBackupUseCase instance, Context context) {
        instance.context = context;
    }

    public static void injectMessageBackupRepos(MessageBackupUseCase instance, ChatMessageSource chatMessageSource) {
        instance.messageBackupRepos = chatMessageSource;
    }
}
