/*
 * create returns a new ChatRoomCreator each time, made with its no-argument constructor.
 */
package app.chat;

import app.context.Provider;

public final class DeviceStoreProvider implements Provider {
    public static ChatRoomCreator create() {
        return new ChatRoomCreator();
    }
}
