/*
 * Writes the two fields of an OfficeMemberRepositoryImpl, one per method: TempOfficeMemberApi to
 * api, OfficeDao to dao.
 */
package repository;

import app.inject.factories.OfficeMemberRepositoryImpl;

import app.repository.OfficeDao;

import app.api.reception.TempOfficeMemberApi;

public final class OfficeMemberRepositoryImplInjector {
  public static void setFirst(OfficeMemberRepositoryImpl instance, TempOfficeMemberApi value) {
    instance.api = value;
  }

  public static void setSecond(OfficeMemberRepositoryImpl instance, OfficeDao value) {
    instance.dao = value;
  }
}
