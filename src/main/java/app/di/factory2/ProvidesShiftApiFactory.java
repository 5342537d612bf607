/*
 * Creates a ShiftApi by giving a Retrofit from the injected provider to ApiFactory.createShiftApi,
 * and throws if the module returns null.
 */
package app.di.factory2;

import retrofit2.Retrofit;
import app.api.shift.ShiftApi;

public final class ProvidesShiftApiFactory implements e9.a_2<ShiftApi> {
      private final ApiFactory module;

  private final e9.a_2<Retrofit> provider;

  public ProvidesShiftApiFactory(ApiFactory module, e9.a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShiftApi get() {
    // A Retrofit is requested on every call, so the ShiftApi is built against whatever Retrofit
    // the provider gives at that moment.
    return provideChecked(module, provider.get());
  }

  public static ProvidesShiftApiFactory create(ApiFactory module, e9.a_2<Retrofit> provider) {
    return new ProvidesShiftApiFactory(module, provider);
  }

  /**
   * Proxies {@link ApiFactory#createShiftApi(Retrofit)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static ShiftApi provideChecked(
      ApiFactory instance, Retrofit retrofit) {
    // A null ShiftApi becomes a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(
        instance.createShiftApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
