/*
 * Builds AccountRepository objects. Each get call creates a new instance, pulls one value from
 * each of three providers, and stores them through AccountRepositoryInjector: UserApi into api,
 * AccountStore into loginDao and EventCache into calendarDao. The providers are queried in that
 * order, so an exception from one leaves the later ones unqueried and no repository is returned.
 */
package app.repository2;

import app.repository.AccountStore;
import app.repository.EventCache;

import dagger.internal.Factory;

import api3.UserApi;

public final class ThreeDependencyFactory implements Factory<AccountRepository> {
  private final Factory<UserApi> userProvider;

  private final Factory<AccountStore> accountStoreProvider;

  private final Factory<EventCache> eventCacheProvider;

  public ThreeDependencyFactory(Factory<UserApi> userProvider,
      Factory<AccountStore> accountStoreProvider, Factory<EventCache> eventCacheProvider) {
    this.userProvider = userProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.eventCacheProvider = eventCacheProvider;
  }

  public static ThreeDependencyFactory create(Factory<UserApi> userProvider,
      Factory<AccountStore> accountStoreProvider, Factory<EventCache> eventCacheProvider) {
    return new ThreeDependencyFactory(userProvider, accountStoreProvider, eventCacheProvider);
  }

  @Override
  public AccountRepository get() {
    AccountRepository instance = new AccountRepository();
    // injectSource, injectSecond and injectThird each set a different field, so reordering these
    // calls changes only which provider is queried first.
    AccountRepositoryInjector.injectSource(instance, userProvider.get());
    AccountRepositoryInjector.injectSecond(instance, accountStoreProvider.get());
    AccountRepositoryInjector.injectThird(instance, eventCacheProvider.get());
    return instance;
  }
}
