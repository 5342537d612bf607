/*
 * Supplies a ProfileSource by passing a ProfileRepository from the injected provider to
 * RepositoryModule.provideProfileSource, and refuses a null result.
 */
package app.di.factory2;

import app.meeting.repository2.ProfileRepository;
import app.data.source.ProfileSource;

public final class ProvidesProfileSourceFactory implements e9.a_2<ProfileSource> {
      private final RepositoryModule module;

  /**
   * Only read inside get(), one repository fetch per ProfileSource built.
   */
  private final e9.a_2<ProfileRepository> provider;

  public ProvidesProfileSourceFactory(RepositoryModule module, e9.a_2<ProfileRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProfileSource get() {
    // The repository is requested on every call, so any sharing of it is left to the provider.
    return provideChecked(module, provider.get());
  }

  public static ProvidesProfileSourceFactory create(RepositoryModule module,
      e9.a_2<ProfileRepository> provider) {
    return new ProvidesProfileSourceFactory(module, provider);
  }

  /**
   * Proxies {@link RepositoryModule#provideProfileSource(ProfileRepository)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static ProfileSource provideChecked(
      RepositoryModule instance, ProfileRepository repository) {
    // If provideProfileSource returns null, this throws a NullPointerException with the message
    // below rather than returning null.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideProfileSource(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
