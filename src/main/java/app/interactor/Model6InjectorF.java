/*
 * Assigns the given CatalogApi straight to the MeetingRecordService's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.CatalogApi;

public final class Model6InjectorF {
  public static void setSource(MeetingRecordService instance, CatalogApi source) {
    instance.repos = source;
  }
}
