/*
 * Stores a TagApi in a GroupMemberCountUseCase's groupMemberRepos field.
 */
package app.group;

import app.remote.api.TagApi;

public final class BufferInjector {
    public static void setListener(GroupMemberCountUseCase instance, TagApi listener) {
        instance.groupMemberRepos = listener;
    }
}
