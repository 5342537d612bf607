/*
 * Assigns the given PairApi straight to the DrugLoader's repos field, replacing any earlier value.
 */
package app.interactor;

import app.data.source2.PairApi;

public final class Model0Injector {
  public static void setSource(DrugLoader instance, PairApi source) {
    instance.repos = source;
  }
}
