/*
 * Produces an EslCardDao from CoreModule.provideEslCardDao alone, with no injected dependencies,
 * and rejects a null result.
 */
package app.di.factory2;

import app.repository.EslCardDao;

public final class ProvidesEslCardDaoFactory implements e9.a_2<EslCardDao> {
      private final CoreModule module;

  public ProvidesEslCardDaoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public EslCardDao get() {
    // Delegates on every call, so each get() reaches the module method again.
    return provideChecked(module);
  }

  public static ProvidesEslCardDaoFactory create(CoreModule module) {
    return new ProvidesEslCardDaoFactory(module);
  }

  /**
   * Proxies {@link ServiceFactory#eslCardDao()} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static EslCardDao provideChecked(CoreModule instance) {
    // A null EslCardDao from the module becomes a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideEslCardDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
