/*
 * Writes a MovementHistoryApi into a BeaconRepository's api field, unchecked.
 */
package repository;

import app.inject.factories.BeaconRepository;

import app.api.reception.MovementHistoryApi;

public final class BeaconRepositoryInjector {
  public static void setHolder(BeaconRepository instance, MovementHistoryApi value) {
    instance.api = value;
  }
}
