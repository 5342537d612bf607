/*
 * Creates a GroupInsideApi by passing a Retrofit from the injected provider to
 * ApiFactory.createGroupInsideApi, and throws if the result is null.
 */
package app.di.factory2;

import api.group.GroupInsideApi;
import retrofit2.Retrofit;

public final class ProvidesGroupInsideApiFactory implements e9.a_2<GroupInsideApi> {
      private final ApiFactory module;

  private final e9.a_2<Retrofit> provider;

  public ProvidesGroupInsideApiFactory(ApiFactory module, e9.a_2<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GroupInsideApi get() {
    // A Retrofit is obtained on each call, and the module builds the GroupInsideApi from it;
    // nothing is kept between calls.
    return provideChecked(module, provider.get());
  }

  public static ProvidesGroupInsideApiFactory create(ApiFactory module, e9.a_2<Retrofit> provider) {
    return new ProvidesGroupInsideApiFactory(module, provider);
  }

  /**
   * Proxies {@link ApiFactory#createGroupInsideApi(Retrofit)} while enforcing the
   * non-nullability constraints outlined by {@code @Provides}.
   */
  public static GroupInsideApi provideChecked(
      ApiFactory instance, Retrofit retrofit) {
    // checkNotNull returns the non-null GroupInsideApi as is, or throws a NullPointerException
    // with the given message.
    return dagger.internal.Preconditions.checkNotNull(
        instance.createGroupInsideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
