/*
 * Fills a MasterRepository's three fields, one per method: OfficeMemberApi to api,
 * OfficeRepository to masterDao, OfficeDao to officeMemberDao.
 */
package repository;

import app.inject.factories.MasterRepository;

import app.repository.OfficeDao;
import app.repository.OfficeRepository;

import app.api.reception.OfficeMemberApi;

public final class MasterRepositoryInjector {
  /**
   * Each write is unchecked and independent of the others.
   */
  public static void setFirst(MasterRepository instance, OfficeMemberApi value) {
    instance.api = value;
  }

  public static void setSecond(MasterRepository instance, OfficeRepository value) {
    instance.masterDao = value;
  }

  public static void setThird(MasterRepository instance, OfficeDao value) {
    instance.officeMemberDao = value;
  }
}
