/*
 * Assigns the given HistoryCache to ItemRepositoryImpl's dao field.
 */
package app.repository2;

import app.repository.HistoryCache;

public final class ItemRepositoryImplInjector {
  public static void injectValue(ItemRepositoryImpl instance, HistoryCache dao) {
    instance.dao = dao;
  }
}
