/*
 * create constructs and returns a new RoomEditUseCase on each call.
 */
package app.chat;

import app.context.Provider;

public final class RoomEditProvider implements Provider {
    public static RoomEditUseCase create() {
        return new RoomEditUseCase();
    }
}
