/*
 * Supplies a TicketService by passing an InfoRepository from the injected provider to
 * RepositoryModule.provideTicketService, and fails on a null result.
 */
package app.di.factory2;

import app.repository3.InfoRepository;
import app.core.service.TicketService;

public final class ProvidesTicketServiceFactory implements e9.a_2<TicketService> {
      private final RepositoryModule module;

  private final e9.a_2<InfoRepository> provider;

  public ProvidesTicketServiceFactory(RepositoryModule module, e9.a_2<InfoRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TicketService get() {
    // Each call queries the provider for the repository before the module builds the
    // TicketService; nothing is cached here.
    return provideChecked(module, provider.get());
  }

  public static ProvidesTicketServiceFactory create(RepositoryModule module,
      e9.a_2<InfoRepository> provider) {
    // Equivalent to the constructor, with no checks on the module or provider.
    return new ProvidesTicketServiceFactory(module, provider);
  }

  /**
   * Proxies {@link RepositoryModule#provideTicketService(InfoRepository)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static TicketService provideChecked(
      RepositoryModule instance, InfoRepository repository) {
    // If provideTicketService returns null, this throws a NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideTicketService(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
