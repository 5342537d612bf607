/*
 * Puts a ChatMessageRepository into a ChatRoomCreator's chatMessageUseCase field.
 */
package app.chat;

public final class DeviceStoreInjector {
    public static void injectStore(ChatRoomCreator instance, ChatMessageRepository value) {
        instance.chatMessageUseCase = value;
    }
}
