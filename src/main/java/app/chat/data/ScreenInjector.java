/*
 * Static setters that write a RestrictedUserApi into FileUtils.screenSource and a
 * RoomMemberRepository into FileUtils.navigatorSource, replacing any earlier value.
 */
package app.chat.data;

import app.api.service.RestrictedUserApi;

import app.repository.RoomMemberRepository;

public final class ScreenInjector {

  public static void setScreenSource(final FileUtils instance,
      final RestrictedUserApi screenSource) {
    instance.screenSource = screenSource;
  }

  public static void setNavigator(final FileUtils instance,
      final RoomMemberRepository navigatorSource) {
    instance.navigatorSource = navigatorSource;
  }
}
