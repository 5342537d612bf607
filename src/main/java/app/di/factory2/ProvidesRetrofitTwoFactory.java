/*
 * Supplies a Retrofit from ApiFactory.createRegionRetrofit, whereas ProvidesRetrofitFactory uses
 * createDefaultRetrofit, and rejects a null result.
 */
package app.di.factory2;

import retrofit2.Retrofit;

public final class ProvidesRetrofitTwoFactory implements e9.a_2<Retrofit> {
      private final ApiFactory module;

  public ProvidesRetrofitTwoFactory(ApiFactory module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Delegates to the module on every call, so any single shared Retrofit must come from the
    // module method.
    return provideChecked(module);
  }

  public static ProvidesRetrofitTwoFactory create(ApiFactory module) {
    return new ProvidesRetrofitTwoFactory(module);
  }

  /**
   * Proxies {@link ApiFactory#createRegionRetrofit()} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static Retrofit provideChecked(ApiFactory instance) {
    // If createRegionRetrofit returns null, a NullPointerException with this message is thrown.
    return dagger.internal.Preconditions.checkNotNull(
        instance.createRegionRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
