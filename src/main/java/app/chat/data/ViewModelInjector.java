/*
 * Static setters for ChatRepositoryImpl, each overwriting one field. setApp writes
 * failurePostChatDao, setUser writes messageDao, setNetwork writes fireBaseStorageRepos,
 * setStorage writes listMemberInChatRoomDao, setResource writes roomListDao and setLogger writes
 * attachmentDao.
 */
package app.chat.data;

import app.repository.ChatMessageDao;
import app.repository.FileDao;
import app.repository.MessageRepository;
import app.repository.RoomMemberRepository;
import app.repository.RoomRepository;

import app.core.service.DeletionService;

public final class ViewModelInjector {

  public static void setLogger(final ChatRepositoryImpl instance, final FileDao logger) {
    instance.attachmentDao = logger;
  }

  public static void setApp(final ChatRepositoryImpl instance, final ChatMessageDao app) {
    instance.failurePostChatDao = app;
  }

  public static void setNetwork(final ChatRepositoryImpl instance, final DeletionService network) {
    instance.fireBaseStorageRepos = network;
  }

  public static void setStorage(final ChatRepositoryImpl instance,
      final RoomMemberRepository storage) {
    instance.listMemberInChatRoomDao = storage;
  }

  public static void setUser(final ChatRepositoryImpl instance, final MessageRepository user) {
    instance.messageDao = user;
  }

  public static void setResource(final ChatRepositoryImpl instance, final RoomRepository resource) {
    instance.roomListDao = resource;
  }
}
