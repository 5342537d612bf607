/*
 * Supplies a GroupApi by handing a UserListRepository from the injected provider to
 * RepositoryModule.provideOfficeGroupApi, and fails on a null result.
 */
package app.di.factory2;

import app.api2.GroupApi;
import app.inject.factories.UserListRepository;

public final class ProvidesGroupApiFactory implements e9.a_2<GroupApi> {
      private final RepositoryModule module;

  private final e9.a_2<UserListRepository> provider;

  public ProvidesGroupApiFactory(RepositoryModule module, e9.a_2<UserListRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GroupApi get() {
    // The provider is queried on every call, so whether the repository is shared is settled by
    // that provider.
    return provideChecked(module, provider.get());
  }

  public static ProvidesGroupApiFactory create(RepositoryModule module,
      e9.a_2<UserListRepository> provider) {
    // Equivalent to the constructor; neither argument is checked for null here.
    return new ProvidesGroupApiFactory(module, provider);
  }

  /**
   * Proxies {@link RepositoryModule#provideGroupApi(UserListRepository)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static GroupApi provideChecked(
      RepositoryModule instance, UserListRepository userListRepository) {
    // A null from provideOfficeGroupApi is turned into a NullPointerException with this message
    // instead of being returned.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideOfficeGroupApi(userListRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
