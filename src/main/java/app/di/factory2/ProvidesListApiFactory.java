/*
 * Supplies a ListApi by passing a MeetingListRepository from the injected provider to
 * RepositoryModule.provideMeetingListApi and failing on null.
 */
package app.di.factory2;

import app.meeting.repository2.MeetingListRepository;
import app.data.source2.ListApi;

public final class ProvidesListApiFactory implements e9.a_2<ListApi> {
      private final RepositoryModule module;

  private final e9.a_2<MeetingListRepository> provider;

  public ProvidesListApiFactory(RepositoryModule module, e9.a_2<MeetingListRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ListApi get() {
    // The MeetingListRepository is fetched on each call, and the module turns it into the ListApi;
    // no result is cached here.
    return provideChecked(module, provider.get());
  }

  public static ProvidesListApiFactory create(RepositoryModule module,
      e9.a_2<MeetingListRepository> provider) {
    // Static equivalent of the constructor; arguments are stored without checks.
    return new ProvidesListApiFactory(module, provider);
  }

  /**
   * Proxies {@link RepositoryModule#provideListApi(MeetingListRepository)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static ListApi provideChecked(
      RepositoryModule instance, MeetingListRepository repository) {
    // checkNotNull throws a NullPointerException with this message when provideMeetingListApi
    // returns null.
    return dagger.internal.Preconditions.checkNotNull(
        instance.provideMeetingListApi(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
