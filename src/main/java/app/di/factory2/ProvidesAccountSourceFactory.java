/*
 * Builds an AccountSource by passing a TemplateRepository from the injected provider to
 * RepositoryModule.provideAccountSource, and rejects a null result.
 */
package app.di.factory2;

import calendar.AccountSource;
import app.data.repository.TemplateRepository;

public final class ProvidesAccountSourceFactory implements e9.a_2<AccountSource> {
      /**
       * The same module instance serves every get() call for the life of this factory.
       */
      private final RepositoryModule module;

  private final e9.a_2<TemplateRepository> provider;

  public ProvidesAccountSourceFactory(RepositoryModule module, e9.a_2<TemplateRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AccountSource get() {
    // The repository is fetched again on each call, so no AccountSource or repository is cached
    // here; any reuse comes from the provider.
    return provideChecked(module, provider.get());
  }

  public static ProvidesAccountSourceFactory create(RepositoryModule module,
      e9.a_2<TemplateRepository> provider) {
    return new ProvidesAccountSourceFactory(module, provider);
  }

  /**
   * Proxies {@link RepositoryModule#provideAccountSource(TemplateRepository)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static AccountSource provideChecked(
      RepositoryModule instance, TemplateRepository repository) {
    // If provideAccountSource returns null, this throws a NullPointerException with the message
    // below.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideAccountSource(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
