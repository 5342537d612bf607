/*
 * Stores a TagApi in the repos field of a GroupMemberIdsUseCase.
 */
package app.group;

import app.remote.api.TagApi;

public final class ClientInjector {
    public static void setListener(GroupMemberIdsUseCase instance, TagApi listener) {
        instance.repos = listener;
    }
}
