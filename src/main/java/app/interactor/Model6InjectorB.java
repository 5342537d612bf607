package app.interactor;

import app.data.source2.RoomApi;

public final class Model6InjectorB {
  /**
   * Stores the RoomApi in reps, replacing any earlier value without checking it.
   */
  public static void setSource(TextSearchLoader instance, RoomApi source) {
    instance.reps = source;
  }
}
