/*
 * Assigns a ChatMessageRepository to a RoomEditUseCase's chatMessageUseCase field, overwriting any
 * earlier value.
 */
package app.chat;

public final class RoomEditInjector {
    public static void injectChatMessageUseCase(RoomEditUseCase instance, ChatMessageRepository chatMessageRepository) {
        instance.chatMessageUseCase = chatMessageRepository;
    }
}
