/*
 * Assigns dependencies of a ContentSubmitUseCase, one field per setter: a ChatRepository to
 * approveUserCase, a GroupApi to commentRepos and a GroupInfoApi to repos.
 */
package app.group;

import app.remote.api.GroupApi;
import app.remote.api.GroupInfoApi;
import app.usecase2.ChatRepository;

public final class ChannelInjector {
    public static void setTransport(ContentSubmitUseCase instance, ChatRepository transport) {
        instance.approveUserCase = transport;
    }

    public static void setCallback(ContentSubmitUseCase instance, GroupApi callback) {
        instance.commentRepos = callback;
    }

    public static void setSource(ContentSubmitUseCase instance, GroupInfoApi source) {
        instance.repos = source;
    }
}
