/*
 * Stores a GroupInfoApi in the repos field of a CommentRepository.
 */
package app.group;

import app.remote.api.GroupInfoApi;

public final class PolicyInjector {
    public static void setPolicy(CommentRepository instance, GroupInfoApi policy) {
        instance.repos = policy;
    }
}
