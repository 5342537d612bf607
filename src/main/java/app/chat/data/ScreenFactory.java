/*
 * Each get() call creates a new FileUtils and fills two of its fields through ScreenInjector.
 * screenSource gets a RestrictedUserApi and then navigatorSource gets a RoomMemberRepository, with
 * both fetched from their a_2 fields at call time. Separate calls produce separate FileUtils
 * objects.
 */
package app.chat.data;

import app.api.service.RestrictedUserApi;

import app.repository.RoomMemberRepository;

import e9.a_2;

public final class ScreenFactory implements a_2 {

  private final a_2<RestrictedUserApi> screenSource;

  private final a_2<RoomMemberRepository> navigatorSource;

  public ScreenFactory(final a_2<RestrictedUserApi> screenSourceProvider,
      final a_2<RoomMemberRepository> navigatorSourceProvider) {
    screenSource = screenSourceProvider;
    navigatorSource = navigatorSourceProvider;
  }

  public static ScreenFactory create(final a_2<RestrictedUserApi> screenSourceProvider,
      final a_2<RoomMemberRepository> navigatorSourceProvider) {
    return new ScreenFactory(screenSourceProvider, navigatorSourceProvider);
  }

  @Override
  public FileUtils get() {
    final FileUtils fileUtils = new FileUtils();
    ScreenInjector.setScreenSource(fileUtils, screenSource.get());
    ScreenInjector.setNavigator(fileUtils, navigatorSource.get());
    return fileUtils;
  }
}
