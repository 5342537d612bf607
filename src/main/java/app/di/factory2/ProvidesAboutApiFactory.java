/*
 * Supplies an AboutAppApi on demand by handing a Retrofit, taken from the injected provider, to
 * the ApiFactory module and refusing a null result.
 */
package app.di.factory2;

import api2.AboutAppApi;
import retrofit2.Retrofit;

public final class ProvidesAboutApiFactory implements e9.a_2<AboutAppApi> {
      private final ApiFactory module;

  private final e9.a_2<Retrofit> provider;

  public ProvidesAboutApiFactory(ApiFactory module, e9.a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AboutAppApi get() {
    // The provider is asked for a Retrofit on every call, so whether callers share one Retrofit is
    // decided by that provider and not by this class.
    return provideChecked(module, provider.get());
  }

  public static ProvidesAboutApiFactory create(ApiFactory module, e9.a_2<Retrofit> provider) {
    return new ProvidesAboutApiFactory(module, provider);
  }

  /**
   * Proxies {@link ApiFactory#createAboutApi(Retrofit)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static AboutAppApi provideChecked(
      ApiFactory instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message, so null never reaches a caller.
    return dagger.internal.Preconditions.checkNotNull(
        instance.createAboutCalmelioApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
