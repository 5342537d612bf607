/*
 * Creates a new ChatRepositoryImpl on each get() call and fills six of its fields through
 * ViewModelInjector. The values are a ChatMessageDao, a MessageRepository, a DeletionService, a
 * RoomMemberRepository, a RoomRepository and a FileDao, and each is fetched from its own a_2 field
 * during the call. The factory holds only the six a_2 references, so one factory can be called any
 * number of times and each call yields a separate repository.
 */
package app.chat.data;

import app.repository.ChatMessageDao;
import app.repository.FileDao;
import app.repository.MessageRepository;
import app.repository.RoomMemberRepository;
import app.repository.RoomRepository;

import app.core.service.DeletionService;

import e9.a_2;

public final class ViewModelFactory implements a_2 {

  private final a_2<ChatMessageDao> appSource;

  private final a_2<MessageRepository> userSource;

  private final a_2<DeletionService> networkSource;

  private final a_2<RoomMemberRepository> storageSource;

  private final a_2<RoomRepository> resourceSource;

  private final a_2<FileDao> loggerSource;

  /**
   * The six providers are stored in the order given; each later feeds one setter in get(), so
   * passing them in a different order would not compile unless the types matched.
   */
  public ViewModelFactory(final a_2<ChatMessageDao> appSourceProvider,
      final a_2<MessageRepository> userSourceProvider,
      final a_2<DeletionService> networkSourceProvider,
      final a_2<RoomMemberRepository> storageSourceProvider,
      final a_2<RoomRepository> resourceSourceProvider,
      final a_2<FileDao> loggerSourceProvider) {
    appSource = appSourceProvider;
    userSource = userSourceProvider;
    networkSource = networkSourceProvider;
    storageSource = storageSourceProvider;
    resourceSource = resourceSourceProvider;
    loggerSource = loggerSourceProvider;
  }

  public static ViewModelFactory create(final a_2<ChatMessageDao> appSourceProvider,
      final a_2<MessageRepository> userSourceProvider,
      final a_2<DeletionService> networkSourceProvider,
      final a_2<RoomMemberRepository> storageSourceProvider,
      final a_2<RoomRepository> resourceSourceProvider,
      final a_2<FileDao> loggerSourceProvider) {
    return new ViewModelFactory(appSourceProvider, userSourceProvider, networkSourceProvider, storageSourceProvider, resourceSourceProvider, loggerSourceProvider);
  }

  @Override
  public ChatRepositoryImpl get() {
    // The setters run in this order: app, user, network, storage, resource, logger. Each writes a
    // distinct field, so the order changes nothing in the result, only which a_2 is read first.
    final ChatRepositoryImpl chatRepositoryImpl = new ChatRepositoryImpl();
    ViewModelInjector.setApp(chatRepositoryImpl, appSource.get());
    ViewModelInjector.setUser(chatRepositoryImpl, userSource.get());
    ViewModelInjector.setNetwork(chatRepositoryImpl, networkSource.get());
    ViewModelInjector.setStorage(chatRepositoryImpl, storageSource.get());
    ViewModelInjector.setResource(chatRepositoryImpl, resourceSource.get());
    ViewModelInjector.setLogger(chatRepositoryImpl, loggerSource.get());
    return chatRepositoryImpl;
  }
}
