/*
 * Assigns the given RoomRequestApi straight to the MrActivityLoader's repos field, with no checks.
 */
package app.interactor;

import app.data.source2.RoomRequestApi;

public final class Model4InjectorC {
  public static void setSource(MrActivityLoader instance, RoomRequestApi source) {
    instance.repos = source;
  }
}
