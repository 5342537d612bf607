/*
 * Builds a BeaconRepository: constructs it with no arguments, then fills its api field through
 * BeaconRepositoryInjector with a MovementHistoryApi taken from the stored e9.a_2.
 */
package repository;

import app.inject.factories.BeaconRepository;

import app.api.reception.MovementHistoryApi;

public final class BeaconRepositoryFactory implements e9.a_2<BeaconRepository> {
  private final e9.a_2<MovementHistoryApi> valueProvider;

  public BeaconRepositoryFactory(e9.a_2<MovementHistoryApi> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public BeaconRepository get() {
    BeaconRepository instance = new BeaconRepository();
    // The value is fetched anew on each get() call, not once in the constructor.
    BeaconRepositoryInjector.setHolder(instance, valueProvider.get());
    return instance;
  }

  public static BeaconRepositoryFactory create(
      e9.a_2<MovementHistoryApi> valueProvider) {
    return new BeaconRepositoryFactory(valueProvider);
  }
}
