package app.interactor;

import app.data.source2.RoomApi;

public final class Model2InjectorB {
  /**
   * Stores the RoomApi in reps, replacing any earlier value without checking it.
   */
  public static void setSource(EntityListLoader instance, RoomApi source) {
    instance.reps = source;
  }
}
