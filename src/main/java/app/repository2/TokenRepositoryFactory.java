/*
 * Each get call makes a new TokenRepository and, through TokenRepositoryInjector, sets its api
 * field to the token API value the provider returns.
 */
package app.repository2;

import dagger.internal.Factory;

import api3.FacebookTokenApi;

public final class TokenRepositoryFactory implements Factory<TokenRepository> {
  private final Factory<FacebookTokenApi> facebookTokenApiProvider;

  public TokenRepositoryFactory(Factory<FacebookTokenApi> facebookTokenApiProvider) {
    this.facebookTokenApiProvider = facebookTokenApiProvider;
  }

  /**
   * Equivalent to the constructor; it only stores the provider for later get calls.
   */
  public static TokenRepositoryFactory create(Factory<FacebookTokenApi> facebookTokenApiProvider) {
    return new TokenRepositoryFactory(facebookTokenApiProvider);
  }

  @Override
  public TokenRepository get() {
    TokenRepository instance = new TokenRepository();
    TokenRepositoryInjector.injectValue(instance, facebookTokenApiProvider.get());
    return instance;
  }
}
