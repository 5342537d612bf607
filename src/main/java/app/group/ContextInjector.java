/*
 * Assigns the dependencies of a MessageInfoUseCase: an Android Context to context, a ListApi to
 * repos, and GroupMessageInfoApi values to both messageRepos and groupMessageInfoRepos. Because
 * setDispatcher and setExecutor take the same type, swapping them at a call site still compiles.
 */
package app.group;

import android.content.Context;

import app.remote.api.GroupMessageInfoApi;
import app.remote.api.ListApi;

public final class ContextInjector {
    public static void setContext(MessageInfoUseCase instance, Context context) {
        instance.context = context;
    }

    public static void setDispatcher(MessageInfoUseCase instance, GroupMessageInfoApi dispatcher) {
        instance.messageRepos = dispatcher;
    }

    public static void setExecutor(MessageInfoUseCase instance, GroupMessageInfoApi executor) {
        instance.groupMessageInfoRepos = executor;
    }

    public static void setRouter(MessageInfoUseCase instance, ListApi router) {
        instance.repos = router;
    }
}
