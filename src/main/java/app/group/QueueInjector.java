/*
 * Assigns a GroupStatusUseCase's dependencies: setSink puts a GroupUserApi in statusRepos and
 * setSource puts a GroupInfoApi in repos.
 */
package app.group;

import app.remote.api.GroupInfoApi;
import app.remote.api.GroupUserApi;

public final class QueueInjector {
    public static void setSink(GroupStatusUseCase instance, GroupUserApi sink) {
        instance.statusRepos = sink;
    }

    public static void setSource(GroupStatusUseCase instance, GroupInfoApi source) {
        instance.repos = source;
    }
}
