/*
 * Static setters that assign ChatRepository's api and rtmApi fields directly. TwoDependencyFactory
 * calls injectFirst and then injectSecond.
 */
package app.repository2;

import api3.PostApprovalApi;

import app.api.service.ChatApi;

public final class ChatRepositoryInjector {
  public static void injectFirst(ChatRepository instance, PostApprovalApi api) {
    instance.api = api;
  }

  public static void injectSecond(ChatRepository instance, ChatApi rtmApi) {
    instance.rtmApi = rtmApi;
  }
}
