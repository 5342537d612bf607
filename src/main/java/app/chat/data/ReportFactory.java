/*
 * Builds a new ChatRepositoryImpl2 on each get() call. It fills three of its fields through
 * ReportInjector in a fixed order: the FileDao, the RoomMemberRepository, then the ChatApi. Each
 * value is fetched from its own a_2 field during the call, so the factory itself keeps no
 * repository state.
 */
package app.chat.data;

import app.api.service.ChatApi;

import app.repository.FileDao;
import app.repository.RoomMemberRepository;

import e9.a_2;

public final class ReportFactory implements a_2 {

  private final a_2<FileDao> reportSource;

  private final a_2<RoomMemberRepository> navigatorSource;

  private final a_2<ChatApi> configSource;

  public ReportFactory(final a_2<FileDao> reportSourceProvider,
      final a_2<RoomMemberRepository> navigatorSourceProvider,
      final a_2<ChatApi> configSourceProvider) {
    reportSource = reportSourceProvider;
    navigatorSource = navigatorSourceProvider;
    configSource = configSourceProvider;
  }

  public static ReportFactory create(final a_2<FileDao> reportSourceProvider,
      final a_2<RoomMemberRepository> navigatorSourceProvider,
      final a_2<ChatApi> configSourceProvider) {
    return new ReportFactory(reportSourceProvider, navigatorSourceProvider, configSourceProvider);
  }

  @Override
  public ChatRepositoryImpl2 get() {
    // The FileDao goes into attachmentDao, the RoomMemberRepository into listMemberInChatRoomDao
    // and the ChatApi into rtmApi, as ReportInjector does.
    final ChatRepositoryImpl2 chatRepositoryImpl2 = new ChatRepositoryImpl2();
    ReportInjector.setLogger(chatRepositoryImpl2, reportSource.get());
    ReportInjector.setNavigator(chatRepositoryImpl2, navigatorSource.get());
    ReportInjector.setConfig(chatRepositoryImpl2, configSource.get());
    return chatRepositoryImpl2;
  }
}
