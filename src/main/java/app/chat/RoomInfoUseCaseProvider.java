/*
 * Builds a new RoomInfoUseCase every time create is called.
 */
package app.chat;

import app.context.Provider;

public final class RoomInfoUseCaseProvider implements Provider {
    public static RoomInfoUseCase create() {
        return new RoomInfoUseCase();
    }
}
