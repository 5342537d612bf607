/*
 * Builds an app.inject.factories.IndustryRepository from a MeetingPurposeApi, an OfficeRepository
 * and an app.repository.IndustryRepository, each drawn from its own stored e9.a_2 when get() runs
 * and written in by MeetingPurposeRepositoryInjector.
 */
package repository;

import app.repository.IndustryRepository;
import app.repository.OfficeRepository;

import app.api.reception.MeetingPurposeApi;

/**
 * Two distinct types share the simple name IndustryRepository, so the built type is written out in
 * full while the imported one is the dependency.
 */
public final class MeetingPurposeRepositoryFactory implements e9.a_2<app.inject.factories.IndustryRepository> {
  private final e9.a_2<MeetingPurposeApi> firstProvider;
  private final e9.a_2<OfficeRepository> secondProvider;
  private final e9.a_2<IndustryRepository> thirdProvider;

  public MeetingPurposeRepositoryFactory(
      e9.a_2<MeetingPurposeApi> firstProvider,
      e9.a_2<OfficeRepository> secondProvider,
      e9.a_2<IndustryRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public app.inject.factories.IndustryRepository get() {
    app.inject.factories.IndustryRepository instance = new app.inject.factories.IndustryRepository();
    MeetingPurposeRepositoryInjector.setFirst(instance, firstProvider.get());
    MeetingPurposeRepositoryInjector.setSecond(instance, secondProvider.get());
    // The dependency IndustryRepository ends up in the purposeDao field of the built one.
    MeetingPurposeRepositoryInjector.setThird(instance, thirdProvider.get());
    return instance;
  }

  public static MeetingPurposeRepositoryFactory create(
      e9.a_2<MeetingPurposeApi> firstProvider,
      e9.a_2<OfficeRepository> secondProvider,
      e9.a_2<IndustryRepository> thirdProvider) {
    return new MeetingPurposeRepositoryFactory(firstProvider, secondProvider, thirdProvider);
  }
}
