/*
 * Static setters that put an AppEnvironment into FavoriteResult.cacheSource and a DrListApi into
 * FavoriteResult.clockSource, replacing any value already stored.
 */
package app.chat.data;

import api.DrListApi;

import app.util.AppEnvironment;

public final class CacheInjector {

  public static void setCacheSource(final FavoriteResult instance, final AppEnvironment cacheSource) {
    instance.cacheSource = cacheSource;
  }

  public static void setClock(final FavoriteResult instance, final DrListApi clockSource) {
    instance.clockSource = clockSource;
  }
}
