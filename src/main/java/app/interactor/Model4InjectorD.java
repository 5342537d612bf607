/*
 * Assigns the given RecordApi straight to the MrRequester's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.RecordApi;

public final class Model4InjectorD {
  public static void setSource(MrRequester instance, RecordApi source) {
    instance.repos = source;
  }
}
