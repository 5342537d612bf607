/*
 * Stores a GroupInfoApi in the repos field of a GroupMemberUseCase.
 */
package app.group;

import app.remote.api.GroupInfoApi;

public final class StoreInjector {
    public static void setSource(GroupMemberUseCase instance, GroupInfoApi source) {
        instance.repos = source;
    }
}
