/*
 * Produces ChatRepository objects, a new one on every get call, filled by ChatRepositoryInjector.
 * The PostApprovalApi goes to api, then the ChatApi goes to rtmApi.
 */
package app.repository2;

import dagger.internal.Factory;

import api3.PostApprovalApi;

import app.api.service.ChatApi;

public final class TwoDependencyFactory implements Factory<ChatRepository> {
  private final Factory<PostApprovalApi> postApprovalApiProvider;

  private final Factory<ChatApi> chatApiProvider;

  public TwoDependencyFactory(Factory<PostApprovalApi> postApprovalApiProvider,
      Factory<ChatApi> chatApiProvider) {
    this.postApprovalApiProvider = postApprovalApiProvider;
    this.chatApiProvider = chatApiProvider;
  }

  public static TwoDependencyFactory create(Factory<PostApprovalApi> postApprovalApiProvider,
      Factory<ChatApi> chatApiProvider) {
    return new TwoDependencyFactory(postApprovalApiProvider, chatApiProvider);
  }

  @Override
  public ChatRepository get() {
    // Both providers are queried in this order on every call, and no value is kept between calls;
    // an exception from the first stops the second from being queried.
    ChatRepository instance = new ChatRepository();
    ChatRepositoryInjector.injectFirst(instance, postApprovalApiProvider.get());
    ChatRepositoryInjector.injectSecond(instance, chatApiProvider.get());
    return instance;
  }
}
