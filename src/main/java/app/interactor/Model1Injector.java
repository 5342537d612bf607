/*
 * Assigns the given StorageApi straight to the Prefecture's repo field, replacing any earlier
 * value.
 */
package app.interactor;

import app.data.source2.StorageApi;

public final class Model1Injector {
  public static void setSource(Prefecture instance, StorageApi source) {
    instance.repo = source;
  }
}
