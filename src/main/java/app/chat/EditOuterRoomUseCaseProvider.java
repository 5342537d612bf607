/*
 * Supplies a new EditOuterRoomUseCase on each create call, built with no arguments.
 */
package app.chat;

import app.context.Provider;

public final class EditOuterRoomUseCaseProvider implements Provider {
    public static EditOuterRoomUseCase create() {
        return new EditOuterRoomUseCase();
    }
}
