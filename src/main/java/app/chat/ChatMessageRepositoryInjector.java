/*
 * Static setters that each write one dependency into one field of a ChatMessageRepository, such as
 * one built by ChatMessageRepositoryProvider. The setters touch separate fields, so they can run
 * in any order. A later call replaces the earlier value, with no null check. Field names do not
 * follow the parameter types, so read each assignment to see where a dependency lands.
 */
package app.chat;

import android.content.Context;

import app.chat.attachment.AttachmentUseCase;

import app.repository.FileDao;
import app.repository.OfficeUserDao;

import app.group.ContentsUseCase;

import app.core.service.ChatUserService;

import app.data.source.ChatSubscriptionSource;
import app.data.source.ChatMessageSource;
import app.data.source.ChatSource;
import app.data.source.DepartmentSource;

public final class ChatMessageRepositoryInjector {
    public static void injectFileDao(ChatMessageRepository instance, FileDao fileDao) {
        instance.attachmentDao = fileDao;
    }

    public static void injectContext(ChatMessageRepository instance, Context context) {
        instance.context = context;
    }

    public static void injectDataSource(ChatMessageRepository instance, ContentsUseCase contentsUseCase) {
        instance.chatService = contentsUseCase;
    }

    public static void injectAttachmentStore(ChatMessageRepository instance, AttachmentUseCase attachmentStore) {
        instance.downloadAttachmentUseCase = attachmentStore;
    }
    public static void injectDepartmentSource(ChatMessageRepository instance, DepartmentSource departmentSource) {
        // getUserInfo is a field here that holds a DepartmentSource, not a method.
        instance.getUserInfo = departmentSource;
    }

    public static void injectMessageSource(ChatMessageRepository instance, ChatMessageSource chatMessageSource) {
        instance.messageBackupRepos = chatMessageSource;
    }

    public static void injectChatSource(ChatMessageRepository instance, ChatSource chatSource) {
        instance.messageRepos = chatSource;
    }

    public static void injectSubscriptionSource(ChatMessageRepository instance, ChatSubscriptionSource chatSubscriptionSource) {
        instance.rtmRepos = chatSubscriptionSource;
    }

    /**
     * The ChatUserService becomes socketRepos, the same pairing RoomUseCaseInjector uses for its
     * socketRepos field.
     */
    public static void injectChatUserService(ChatMessageRepository instance, ChatUserService chatUserService) {
        instance.socketRepos = chatUserService;
    }

    public static void injectOfficeUserDao(ChatMessageRepository instance, OfficeUserDao officeUserDao) {
        instance.userDao = officeUserDao;
    }
}
