/*
 * Builds a new FavoriteResult on every get() call. It takes an AppEnvironment and a DrListApi from
 * the two a_2 fields at that moment and has CacheInjector write them into the new object, so
 * separate calls never share an instance.
 */
package app.chat.data;

import api.DrListApi;

import app.util.AppEnvironment;

import e9.a_2;

public final class CacheFactory implements a_2 {

  private final a_2<AppEnvironment> cacheSource;

  private final a_2<DrListApi> clockSource;

  public CacheFactory(final a_2<AppEnvironment> cacheSourceProvider,
      final a_2<DrListApi> clockSourceProvider) {
    cacheSource = cacheSourceProvider;
    clockSource = clockSourceProvider;
  }

  public static CacheFactory create(final a_2<AppEnvironment> cacheSourceProvider,
      final a_2<DrListApi> clockSourceProvider) {
    return new CacheFactory(cacheSourceProvider, clockSourceProvider);
  }

  @Override
  public FavoriteResult get() {
    // A fresh object is made here on each call, so fields set on an earlier result do not carry
    // over.
    final FavoriteResult favoriteResult = new FavoriteResult();
    CacheInjector.setCacheSource(favoriteResult, cacheSource.get());
    CacheInjector.setClock(favoriteResult, clockSource.get());
    return favoriteResult;
  }
}
