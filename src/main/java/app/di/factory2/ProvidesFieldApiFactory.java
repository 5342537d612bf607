/*
 * Supplies a WLFieldApi by passing an EventRepository from the injected provider to
 * RepositoryModule.provideWLFieldApi, refusing a null result.
 */
package app.di.factory2;

import app.meeting.repository2.EventRepository;
import app.data.source2.WLFieldApi;

public final class ProvidesFieldApiFactory implements e9.a_2<WLFieldApi> {
      private final RepositoryModule module;

  private final e9.a_2<EventRepository> provider;

  public ProvidesFieldApiFactory(RepositoryModule module, e9.a_2<EventRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WLFieldApi get() {
    // The EventRepository is requested from the provider each time, before the module is called,
    // so a failure in the provider surfaces here first.
    return provideChecked(module, provider.get());
  }

  public static ProvidesFieldApiFactory create(RepositoryModule module,
      e9.a_2<EventRepository> provider) {
    // Static shortcut for the constructor; it stores both arguments as given, without checking
    // them.
    return new ProvidesFieldApiFactory(module, provider);
  }

  /**
   * Proxies {@link RepositoryModule#provideFieldApi(EventRepository)} while enforcing the non-nullability constraints outlined by {@code @Provides}.
   */
  public static WLFieldApi provideChecked(
      RepositoryModule instance, EventRepository repository) {
    // checkNotNull throws a NullPointerException with this message if provideWLFieldApi returns
    // null.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideWLFieldApi(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
