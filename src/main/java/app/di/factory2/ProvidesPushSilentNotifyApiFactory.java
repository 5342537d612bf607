/*
 * Creates a PushSilentNotifyApi by handing a Retrofit from the injected provider to
 * ApiFactory.createPushSilentNotifyApi, and throws if null comes back.
 */
package app.di.factory2;

import api2.PushSilentNotifyApi;
import retrofit2.Retrofit;

public final class ProvidesPushSilentNotifyApiFactory implements e9.a_2<PushSilentNotifyApi> {
      private final ApiFactory module;

  private final e9.a_2<Retrofit> provider;

  public ProvidesPushSilentNotifyApiFactory(ApiFactory module, e9.a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PushSilentNotifyApi get() {
    // A Retrofit is pulled from the provider on each call before the module is asked for the API.
    return provideChecked(module, provider.get());
  }

  public static ProvidesPushSilentNotifyApiFactory create(ApiFactory module, e9.a_2<Retrofit> provider) {
    // Static form of the constructor; the module and provider are stored as passed, with no
    // checks.
    return new ProvidesPushSilentNotifyApiFactory(module, provider);
  }

  /**
   * Proxies {@link ApiFactory#createPushSilentNotifyApi(Retrofit)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static PushSilentNotifyApi provideChecked(
      ApiFactory instance, Retrofit retrofit) {
    // checkNotNull returns the non-null PushSilentNotifyApi or throws a NullPointerException with
    // this message.
    return dagger.internal.Preconditions.checkNotNull(
        instance.createPushSilentNotifyApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
