/*
 * create returns a newly built RoomRepoHolder on every call.
 */
package app.chat;

import app.context.Provider;

public final class RoomRepoHolderProvider implements Provider {
    public static RoomRepoHolder create() {
        return new RoomRepoHolder();
    }
}
