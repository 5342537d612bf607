/*
 * Produces a ContentDao straight from CoreModule.provideContentDao, needing no other dependency,
 * and fails fast if that method returns null.
 */
package app.di.factory2;

import app.repository.ContentDao;

public final class ProvidesContentDaoFactory implements e9.a_2<ContentDao> {
      private final CoreModule module;

  public ProvidesContentDaoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ContentDao get() {
    // Nothing is cached here; every call goes to the module again.
    return provideChecked(module);
  }

  public static ProvidesContentDaoFactory create(CoreModule module) {
    return new ProvidesContentDaoFactory(module);
  }

  /**
   * Proxies {@link ServiceFactory#contentDao()} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static ContentDao provideChecked(CoreModule instance) {
    // A null from provideContentDao turns into a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideContentDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
