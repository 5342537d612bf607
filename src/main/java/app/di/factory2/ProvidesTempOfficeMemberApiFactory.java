/*
 * Creates a TempOfficeMemberApi by passing a Retrofit from the injected provider to
 * ApiFactory.createTempOfficeMemberApi, and rejects a null result.
 */
package app.di.factory2;

import app.api.reception.TempOfficeMemberApi;
import retrofit2.Retrofit;

public final class ProvidesTempOfficeMemberApiFactory implements e9.a_2<TempOfficeMemberApi> {
      private final ApiFactory module;

  private final e9.a_2<Retrofit> provider;

  public ProvidesTempOfficeMemberApiFactory(ApiFactory module, e9.a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TempOfficeMemberApi get() {
    // The Retrofit is fetched again on each call, then handed to the module; no result is kept
    // between calls.
    return provideChecked(module, provider.get());
  }

  public static ProvidesTempOfficeMemberApiFactory create(ApiFactory module, e9.a_2<Retrofit> provider) {
    // Static form of the constructor; both arguments are stored unchecked.
    return new ProvidesTempOfficeMemberApiFactory(module, provider);
  }

  /**
   * Proxies {@link ApiFactory#createTempOfficeMemberApi(Retrofit)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static TempOfficeMemberApi provideChecked(
      ApiFactory instance, Retrofit retrofit) {
    // checkNotNull returns the non-null TempOfficeMemberApi or throws a NullPointerException with
    // the message shown.
    return dagger.internal.Preconditions.checkNotNull(
        instance.createTempOfficeMemberApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
