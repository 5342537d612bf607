package app.di.factory2;

import app.repository.EslCardDao;

/**
 * Supplies EslCardDao from ServiceFactory.eslCardDao. This factory caches nothing, so every get()
 * calls the module method again.
 */
public final class ProvidesEslCardDaoFactory implements e9.a_2<EslCardDao> {
      private final ServiceFactory module;

  public ProvidesEslCardDaoFactory(ServiceFactory module) {
    this.module = module;
  }

  @Override
  public EslCardDao get() {
    return provideChecked(module);
  }

  public static ProvidesEslCardDaoFactory create(ServiceFactory module) {
    return new ProvidesEslCardDaoFactory(module);
  }

  /**
   * Proxies {@link ServiceFactory#eslCardDao()} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static EslCardDao provideChecked(ServiceFactory instance) {
    return v7.b_2.c(
        instance.eslCardDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
