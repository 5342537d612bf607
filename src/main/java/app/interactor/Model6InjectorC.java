/*
 * Assigns the given EntryApi straight to the TextRequester's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.EntryApi;

public final class Model6InjectorC {
  public static void setSource(TextRequester instance, EntryApi source) {
    instance.repos = source;
  }
}
