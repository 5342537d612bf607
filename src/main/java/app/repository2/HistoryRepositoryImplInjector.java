/*
 * Assigns the given HistoryDao to HistoryRepositoryImpl's historyStampDao field and replaces any
 * earlier value.
 */
package app.repository2;

import app.repository.HistoryDao;

public final class HistoryRepositoryImplInjector {
  public static void injectValue(HistoryRepositoryImpl instance, HistoryDao historyStampDao) {
    instance.historyStampDao = historyStampDao;
  }
}
