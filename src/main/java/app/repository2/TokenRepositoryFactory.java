package app.repository2;

import inject.Provider;

import api3.FacebookTokenApi;

public final class TokenRepositoryFactory implements Provider<TokenRepository> {
  /**
   * Queried each time get runs, not when the factory is built.
   */
  private final Provider<FacebookTokenApi> facebookTokenApiProvider;

  public TokenRepositoryFactory(Provider<FacebookTokenApi> facebookTokenApiProvider) {
    this.facebookTokenApiProvider = facebookTokenApiProvider;
  }

  public static TokenRepositoryFactory create(Provider<FacebookTokenApi> facebookTokenApiProvider) {
    return new TokenRepositoryFactory(facebookTokenApiProvider);
  }

  @Override
  public TokenRepository get() {
    // A new repository per call, with its api field set before return.
    TokenRepository instance = new TokenRepository();
    TokenRepositoryInjector.injectValue(instance, facebookTokenApiProvider.get());
    return instance;
  }
}
