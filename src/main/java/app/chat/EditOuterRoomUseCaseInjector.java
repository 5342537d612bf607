/*
 * Wires a GroupSource into an EditOuterRoomUseCase; when called more than once, only the last
 * source given is kept.
 */
package app.chat;

import app.data.source.GroupSource;

public final class EditOuterRoomUseCaseInjector {
    public static void injectRepos(EditOuterRoomUseCase instance, GroupSource groupSource) {
        // Assigns groupSource to editOuterRoomRepos.
        instance.editOuterRoomRepos = groupSource;
    }
}
