/*
 * Assigns the given token API value to TokenRepository's api field.
 */
package app.repository2;

import api3.FacebookTokenApi;

public final class TokenRepositoryInjector {
  public static void injectValue(TokenRepository instance, FacebookTokenApi api) {
    instance.api = api;
  }
}
