/*
 * Each create call returns a distinct RoomUseCase made by its no-argument constructor.
 */
package app.chat;

import app.context.Provider;

public final class RoomUseCaseProvider implements Provider {
    public static RoomUseCase create() {
        return new RoomUseCase();
    }
}
