/*
 * Supplies a SettingsSource by passing an MrUserRepository from the injected provider to
 * RepositoryModule.provideSettingsSource, and refuses a null result.
 */
package app.di.factory2;

import app.chat.data.MrUserRepository;
import app.data.source.SettingsSource;

public final class ProvidesSettingsSourceFactory implements e9.a_2<SettingsSource> {
      private final RepositoryModule module;

  /**
   * Read once per get(); the factory never stores what the provider returns.
   */
  private final e9.a_2<MrUserRepository> provider;

  public ProvidesSettingsSourceFactory(RepositoryModule module, e9.a_2<MrUserRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SettingsSource get() {
    // The repository is fetched on each call, so whether one MrUserRepository is shared is up to
    // the provider.
    return provideChecked(module, provider.get());
  }

  public static ProvidesSettingsSourceFactory create(RepositoryModule module,
      e9.a_2<MrUserRepository> provider) {
    // Static equivalent of the constructor; neither argument is validated.
    return new ProvidesSettingsSourceFactory(module, provider);
  }

  /**
   * Proxies {@link RepositoryModule#provideSettingsSource(MrUserRepository)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static SettingsSource provideChecked(
      RepositoryModule instance, MrUserRepository mrUserRepository) {
    // checkNotNull throws a NullPointerException with this message if provideSettingsSource
    // returns null.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideSettingsSource(mrUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
