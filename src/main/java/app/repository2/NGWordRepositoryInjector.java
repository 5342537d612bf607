/*
 * Assigns the given RecordDao to NGWordRepository's nGWordDao field.
 */
package app.repository2;

import app.repository.RecordDao;

public final class NGWordRepositoryInjector {
  public static void injectValue(NGWordRepository instance, RecordDao nGWordDao) {
    instance.nGWordDao = nGWordDao;
  }
}
