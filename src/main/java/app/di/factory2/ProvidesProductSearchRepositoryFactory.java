/*
 * Produces a ProductSearchRepository directly from CoreModule.provideProductSearchRepository, with
 * no other dependencies, and rejects a null result.
 */
package app.di.factory2;

import app.repository.ProductSearchRepository;

public final class ProvidesProductSearchRepositoryFactory implements e9.a_2<ProductSearchRepository> {
      private final CoreModule module;

  public ProvidesProductSearchRepositoryFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ProductSearchRepository get() {
    // Every call reaches the module again, so one shared repository would have to come from the
    // module method itself.
    return provideChecked(module);
  }

  public static ProvidesProductSearchRepositoryFactory create(CoreModule module) {
    return new ProvidesProductSearchRepositoryFactory(module);
  }

  /**
   * Proxies {@link ServiceFactory#productSearchRepository()} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static ProductSearchRepository provideChecked(CoreModule instance) {
    // A null from provideProductSearchRepository makes checkNotNull throw a NullPointerException
    // with this message.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideProductSearchRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
