/*
 * Assigns a GroupDetailUseCase2's dependencies: setSink puts a GroupUserApi in groupUserRepos and
 * setSource puts a GroupInfoApi in repos.
 */
package app.group;

import app.remote.api.GroupInfoApi;
import app.remote.api.GroupUserApi;

public final class SinkInjector {
    public static void setSink(GroupDetailUseCase2 instance, GroupUserApi sink) {
        instance.groupUserRepos = sink;
    }

    public static void setSource(GroupDetailUseCase2 instance, GroupInfoApi source) {
        instance.repos = source;
    }
}
