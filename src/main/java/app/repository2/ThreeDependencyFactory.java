package app.repository2;

import app.repository.AccountStore;
import app.repository.EventCache;

import inject.Provider;

import api3.UserApi;

public final class ThreeDependencyFactory implements Provider<AccountRepository> {
  /**
   * All three providers are queried on every get, in the order used below.
   */
  private final Provider<UserApi> userProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<EventCache> eventCacheProvider;

  public ThreeDependencyFactory(Provider<UserApi> userProvider,
      Provider<AccountStore> accountStoreProvider, Provider<EventCache> eventCacheProvider) {
    this.userProvider = userProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.eventCacheProvider = eventCacheProvider;
  }

  public static ThreeDependencyFactory create(Provider<UserApi> userProvider,
      Provider<AccountStore> accountStoreProvider, Provider<EventCache> eventCacheProvider) {
    return new ThreeDependencyFactory(userProvider, accountStoreProvider, eventCacheProvider);
  }

  @Override
  public AccountRepository get() {
    // The source, second and third dependencies are set in that order before the instance is
    // returned.
    AccountRepository instance = new AccountRepository();
    // If a provider throws, get fails and the partly filled instance is dropped.
    AccountRepositoryInjector.injectSource(instance, userProvider.get());
    AccountRepositoryInjector.injectSecond(instance, accountStoreProvider.get());
    AccountRepositoryInjector.injectThird(instance, eventCacheProvider.get());
    return instance;
  }
}
