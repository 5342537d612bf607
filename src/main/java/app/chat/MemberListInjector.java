/*
 * Three setters give a MemberListUseCase its collaborators: an AttemptMrUseCase, a
 * ChatMessageRepository stored as chatMessageUseCase, and a ChatSource stored as repos. Each
 * setter writes one field only, so the calls can run in any order.
 */
package app.chat;

import app.data.source.ChatSource;

public final class MemberListInjector {
    public static void injectAttemptMrUseCase(MemberListUseCase instance, AttemptMrUseCase AttemptMrUseCase) {
        instance.attemptMrUseCase = AttemptMrUseCase;
    }

    public static void injectChatMessageUseCase(MemberListUseCase instance, ChatMessageRepository chatMessageRepository) {
        instance.chatMessageUseCase = chatMessageRepository;
    }

    public static void injectRepos(MemberListUseCase instance, ChatSource chatSource) {
        instance.repos = chatSource;
    }
}
