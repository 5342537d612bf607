/*
 * Provides an ItemListApi by giving a LoadListRepositoryImpl from the injected provider to
 * RepositoryModule.provideItemListApi, and refuses a null result.
 */
package app.di.factory2;

import app.repository4.LoadListRepositoryImpl;
import app.remote.ItemListApi;

public final class ProvidesItemListApiFactory implements e9.a_2<ItemListApi> {
      private final RepositoryModule module;

  /**
   * The dependency is the concrete LoadListRepositoryImpl type, so a different implementation
   * cannot be supplied through this provider.
   */
  private final e9.a_2<LoadListRepositoryImpl> provider;

  public ProvidesItemListApiFactory(RepositoryModule module, e9.a_2<LoadListRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ItemListApi get() {
    // Each call asks the provider again, so reuse of the repository or the result depends on that
    // provider and not on this factory.
    return provideChecked(module, provider.get());
  }

  public static ProvidesItemListApiFactory create(RepositoryModule module,
      e9.a_2<LoadListRepositoryImpl> provider) {
    return new ProvidesItemListApiFactory(module, provider);
  }

  /**
   * Proxies {@link RepositoryModule#provideItemListApi(LoadListRepositoryImpl)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static ItemListApi provideChecked(
      RepositoryModule instance, LoadListRepositoryImpl loadListRepositoryImpl) {
    // A null ItemListApi from the module becomes a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideItemListApi(loadListRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
