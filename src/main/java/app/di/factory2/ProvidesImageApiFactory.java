/*
 * Supplies an ImageApi by passing a DoctorRepositoryImpl, taken from the injected provider, to
 * RepositoryModule.provideImageApi and rejecting null.
 */
package app.di.factory2;

import app.meeting.repository2.DoctorRepositoryImpl;
import app.data.source2.ImageApi;

public final class ProvidesImageApiFactory implements e9.a_2<ImageApi> {
      private final RepositoryModule module;

  /**
   * Typed to the concrete DoctorRepositoryImpl, so only that class, not some other implementation,
   * can feed this factory.
   */
  private final e9.a_2<DoctorRepositoryImpl> provider;

  public ProvidesImageApiFactory(RepositoryModule module, e9.a_2<DoctorRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ImageApi get() {
    // The repository is fetched anew from the provider on every call before the module builds the
    // ImageApi.
    return provideChecked(module, provider.get());
  }

  public static ProvidesImageApiFactory create(RepositoryModule module,
      e9.a_2<DoctorRepositoryImpl> provider) {
    return new ProvidesImageApiFactory(module, provider);
  }

  /**
   * Proxies {@link RepositoryModule#provideImageApi(DoctorRepositoryImpl)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static ImageApi provideChecked(
      RepositoryModule instance, DoctorRepositoryImpl doctorRepositoryImpl) {
    // If provideImageApi returns null, a NullPointerException with this message is thrown.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideImageApi(doctorRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
