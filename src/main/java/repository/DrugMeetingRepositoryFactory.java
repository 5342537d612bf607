/*
 * Builds a DrugMeetingRepository: constructs it with no arguments, then sets api from the DrugApi
 * e9.a_2 and dao from the ProductSearchRepository e9.a_2 via DrugMeetingRepositoryInjector. Both
 * e9.a_2 values are kept from construction and read only in get().
 */
package repository;

import app.inject.factories.DrugMeetingRepository;

import app.repository.ProductSearchRepository;

import app.api.reception.DrugApi;

public final class DrugMeetingRepositoryFactory implements e9.a_2<DrugMeetingRepository> {
  private final e9.a_2<DrugApi> firstProvider;
  private final e9.a_2<ProductSearchRepository> secondProvider;

  public DrugMeetingRepositoryFactory(
      e9.a_2<DrugApi> firstProvider,
      e9.a_2<ProductSearchRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public DrugMeetingRepository get() {
    DrugMeetingRepository instance = new DrugMeetingRepository();
    // If the DrugApi fetch throws, the second e9.a_2 is never asked and no instance is returned.
    DrugMeetingRepositoryInjector.setFirst(instance, firstProvider.get());
    DrugMeetingRepositoryInjector.setSecond(instance, secondProvider.get());
    return instance;
  }

  public static DrugMeetingRepositoryFactory create(
      e9.a_2<DrugApi> firstProvider,
      e9.a_2<ProductSearchRepository> secondProvider) {
    return new DrugMeetingRepositoryFactory(firstProvider, secondProvider);
  }
}
