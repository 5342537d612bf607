package app.chat.data;

import api.DrListApi;

import app.api.service.AppContext;

/**
 * Field setters for FavoriteResult; values are stored as passed, without checks.
 */
public final class CacheInjector {

  public static void setCacheSource(final FavoriteResult instance, final AppContext cacheSource) {
    instance.cacheSource = cacheSource;
  }

  public static void setClock(final FavoriteResult instance, final DrListApi clockSource) {
    instance.clockSource = clockSource;
  }
}
