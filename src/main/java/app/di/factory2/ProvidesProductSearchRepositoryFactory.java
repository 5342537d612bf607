package app.di.factory2;

import app.repository.ProductSearchRepository;

/**
 * Supplies ProductSearchRepository from ServiceFactory.productSearchRepository. This factory
 * caches nothing, so every get() calls the module method again.
 */
public final class ProvidesProductSearchRepositoryFactory implements e9.a_2<ProductSearchRepository> {
      private final ServiceFactory module;

  public ProvidesProductSearchRepositoryFactory(ServiceFactory module) {
    this.module = module;
  }

  @Override
  public ProductSearchRepository get() {
    return provideChecked(module);
  }

  public static ProvidesProductSearchRepositoryFactory create(ServiceFactory module) {
    return new ProvidesProductSearchRepositoryFactory(module);
  }

  /**
   * Proxies {@link ServiceFactory#productSearchRepository()} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static ProductSearchRepository provideChecked(ServiceFactory instance) {
    return v7.b_2.c(
        instance.productSearchRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
