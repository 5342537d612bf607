/*
 * Supplies a Retrofit from ApiFactory.createDefaultRetrofit, unlike ProvidesRetrofitTwoFactory
 * which calls createRegionRetrofit, and rejects a null result.
 */
package app.di.factory2;

import retrofit2.Retrofit;

public final class ProvidesRetrofitFactory implements e9.a_2<Retrofit> {
      private final ApiFactory module;

  public ProvidesRetrofitFactory(ApiFactory module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Each call builds or fetches through the module again; nothing is cached here.
    return provideChecked(module);
  }

  public static ProvidesRetrofitFactory create(ApiFactory module) {
    return new ProvidesRetrofitFactory(module);
  }

  /**
   * Proxies {@link ApiFactory#createDefaultRetrofit()} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static Retrofit provideChecked(ApiFactory instance) {
    // A null Retrofit from createDefaultRetrofit makes this throw a NullPointerException with the
    // message below.
    return dagger.internal.Preconditions.checkNotNull(
        instance.createDefaultRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
