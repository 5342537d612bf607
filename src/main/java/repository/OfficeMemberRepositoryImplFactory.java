/*
 * Builds an OfficeMemberRepositoryImpl: constructs it with no arguments, then sets api from the
 * TempOfficeMemberApi e9.a_2 and dao from the OfficeDao e9.a_2 via
 * OfficeMemberRepositoryImplInjector. The e9.a_2 values are held from construction and read only
 * when get() runs.
 */
package repository;

import app.inject.factories.OfficeMemberRepositoryImpl;

import app.repository.OfficeDao;

import app.api.reception.TempOfficeMemberApi;

public final class OfficeMemberRepositoryImplFactory implements e9.a_2<OfficeMemberRepositoryImpl> {
  private final e9.a_2<TempOfficeMemberApi> firstProvider;
  private final e9.a_2<OfficeDao> secondProvider;

  public OfficeMemberRepositoryImplFactory(
      e9.a_2<TempOfficeMemberApi> firstProvider,
      e9.a_2<OfficeDao> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public OfficeMemberRepositoryImpl get() {
    OfficeMemberRepositoryImpl instance = new OfficeMemberRepositoryImpl();
    // A fresh pair is fetched for each instance; if the first fetch throws, the second never
    // happens.
    OfficeMemberRepositoryImplInjector.setFirst(instance, firstProvider.get());
    OfficeMemberRepositoryImplInjector.setSecond(instance, secondProvider.get());
    return instance;
  }

  public static OfficeMemberRepositoryImplFactory create(
      e9.a_2<TempOfficeMemberApi> firstProvider,
      e9.a_2<OfficeDao> secondProvider) {
    return new OfficeMemberRepositoryImplFactory(firstProvider, secondProvider);
  }
}
