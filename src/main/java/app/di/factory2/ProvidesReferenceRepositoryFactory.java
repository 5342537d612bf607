/*
 * Produces a ReferenceRepository from CoreModule.provideReferenceRepository alone, and fails fast
 * if that method yields null.
 */
package app.di.factory2;

import app.repository.ReferenceRepository;

public final class ProvidesReferenceRepositoryFactory implements e9.a_2<ReferenceRepository> {
      private final CoreModule module;

  public ProvidesReferenceRepositoryFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ReferenceRepository get() {
    // The module is called again for each get(); this class keeps no instance.
    return provideChecked(module);
  }

  public static ProvidesReferenceRepositoryFactory create(CoreModule module) {
    return new ProvidesReferenceRepositoryFactory(module);
  }

  /**
   * Proxies {@link ServiceFactory#referenceRepository()} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static ReferenceRepository provideChecked(CoreModule instance) {
    // A null ReferenceRepository becomes a NullPointerException with this message instead of being
    // handed to the caller.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideReferenceRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
