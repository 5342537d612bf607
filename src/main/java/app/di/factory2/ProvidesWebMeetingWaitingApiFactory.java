/*
 * Creates a WebMeetingWaitingApi by handing a Retrofit from the injected provider to
 * ApiFactory.createWebMeetingWaitingApi, and throws on a null result.
 */
package app.di.factory2;

import retrofit2.Retrofit;
import api.WebMeetingWaitingApi;

public final class ProvidesWebMeetingWaitingApiFactory implements e9.a_2<WebMeetingWaitingApi> {
      private final ApiFactory module;

  private final e9.a_2<Retrofit> provider;

  public ProvidesWebMeetingWaitingApiFactory(ApiFactory module, e9.a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WebMeetingWaitingApi get() {
    // A Retrofit is obtained from the provider each time before the module is asked for the API.
    return provideChecked(module, provider.get());
  }

  public static ProvidesWebMeetingWaitingApiFactory create(ApiFactory module, e9.a_2<Retrofit> provider) {
    // Static shortcut for the constructor; arguments are kept as given.
    return new ProvidesWebMeetingWaitingApiFactory(module, provider);
  }

  /**
   * Proxies {@link ApiFactory#createWebMeetingWaitingApi(Retrofit)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static WebMeetingWaitingApi provideChecked(
      ApiFactory instance, Retrofit retrofit) {
    // checkNotNull passes a non-null WebMeetingWaitingApi through, and throws a
    // NullPointerException with this message for null.
    return dagger.internal.Preconditions.checkNotNull(
        instance.createWebMeetingWaitingApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
