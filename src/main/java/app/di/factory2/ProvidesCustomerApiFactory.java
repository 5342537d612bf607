/*
 * Creates a CustomerApi by giving the ApiFactory module a Retrofit from the injected provider, and
 * throws if the module hands back null.
 */
package app.di.factory2;

import app.api.service.CustomerApi;
import retrofit2.Retrofit;

public final class ProvidesCustomerApiFactory implements e9.a_2<CustomerApi> {
      private final ApiFactory module;

  private final e9.a_2<Retrofit> provider;

  public ProvidesCustomerApiFactory(ApiFactory module, e9.a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CustomerApi get() {
    // The Retrofit is fetched on each call, so whichever Retrofit the provider yields decides how
    // the CustomerApi is built.
    return provideChecked(module, provider.get());
  }

  public static ProvidesCustomerApiFactory create(ApiFactory module, e9.a_2<Retrofit> provider) {
    return new ProvidesCustomerApiFactory(module, provider);
  }

  /**
   * Proxies {@link ApiFactory#createCustomerApi(Retrofit)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static CustomerApi provideChecked(
      ApiFactory instance, Retrofit retrofit) {
    // checkNotNull passes a non-null CustomerApi through unchanged and throws a
    // NullPointerException with this message for null.
    return dagger.internal.Preconditions.checkNotNull(
        instance.createCustomerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
