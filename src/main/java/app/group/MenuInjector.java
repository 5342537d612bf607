/*
 * Stores a GroupMessageInfoApi in the repos field of a GroupMessageInfoLoader.
 */
package app.group;

import app.remote.api.GroupMessageInfoApi;

public final class MenuInjector {
    public static void setDispatcher(GroupMessageInfoLoader instance, GroupMessageInfoApi dispatcher) {
        instance.repos = dispatcher;
    }
}
