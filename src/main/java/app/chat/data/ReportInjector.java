/*
 * Static setters for ChatRepositoryImpl2: setLogger writes attachmentDao, setNavigator writes
 * listMemberInChatRoomDao and setConfig writes rtmApi, each replacing any stored value.
 */
package app.chat.data;

import app.api.service.ChatApi;

import app.repository.FileDao;
import app.repository.RoomMemberRepository;

public final class ReportInjector {

  public static void setLogger(final ChatRepositoryImpl2 instance, final FileDao logger) {
    instance.attachmentDao = logger;
  }

  public static void setNavigator(final ChatRepositoryImpl2 instance,
      final RoomMemberRepository navigator) {
    instance.listMemberInChatRoomDao = navigator;
  }

  public static void setConfig(final ChatRepositoryImpl2 instance, final ChatApi config) {
    instance.rtmApi = config;
  }
}
