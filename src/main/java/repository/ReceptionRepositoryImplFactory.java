/*
 * Builds a ReceptionRepositoryImpl by constructing it with no arguments, then filling four fields
 * through ReceptionRepositoryImplInjector, each from its own stored e9.a_2: ReceptionApi to api,
 * MeetingCache to checkOutDao, ReceptionCache to checkInDao and OfficeUserRepository to
 * hospitalDao. The four e9.a_2 values are kept from construction and read only inside get().
 */
package repository;

import app.repository.MeetingCache;
import app.repository.OfficeUserRepository;
import app.repository.ReceptionCache;

import app.api.reception.ReceptionApi;
import app.inject.factories.ReceptionRepositoryImpl;

public final class ReceptionRepositoryImplFactory implements e9.a_2<ReceptionRepositoryImpl> {
  private final e9.a_2<ReceptionApi> firstProvider;
  private final e9.a_2<MeetingCache> secondProvider;
  private final e9.a_2<ReceptionCache> thirdProvider;
  private final e9.a_2<OfficeUserRepository> fourthProvider;

  public ReceptionRepositoryImplFactory(
      e9.a_2<ReceptionApi> firstProvider,
      e9.a_2<MeetingCache> secondProvider,
      e9.a_2<ReceptionCache> thirdProvider,
      e9.a_2<OfficeUserRepository> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public ReceptionRepositoryImpl get() {
    ReceptionRepositoryImpl instance = new ReceptionRepositoryImpl();
    // The four fetches run in this order on every call; a throw part way through means no instance
    // is returned.
    ReceptionRepositoryImplInjector.setFirst(instance, firstProvider.get());
    ReceptionRepositoryImplInjector.setSecond(instance, secondProvider.get());
    ReceptionRepositoryImplInjector.setThird(instance, thirdProvider.get());
    ReceptionRepositoryImplInjector.setFourth(instance, fourthProvider.get());
    return instance;
  }

  /**
   * Takes the four e9.a_2 values in the same order as the constructor.
   */
  public static ReceptionRepositoryImplFactory create(
      e9.a_2<ReceptionApi> firstProvider,
      e9.a_2<MeetingCache> secondProvider,
      e9.a_2<ReceptionCache> thirdProvider,
      e9.a_2<OfficeUserRepository> fourthProvider) {
    return new ReceptionRepositoryImplFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }
}
