/*
 * Sets the three fields of an app.inject.factories.IndustryRepository, one per method, with
 * unchecked assignments.
 */
package repository;

import app.repository.IndustryRepository;
import app.repository.OfficeRepository;

import app.api.reception.MeetingPurposeApi;

public final class MeetingPurposeRepositoryInjector {
  public static void setFirst(app.inject.factories.IndustryRepository instance, MeetingPurposeApi value) {
    instance.api = value;
  }

  public static void setSecond(app.inject.factories.IndustryRepository instance, OfficeRepository value) {
    instance.masterDao = value;
  }

  /**
   * The parameter is the imported app.repository.IndustryRepository; it is stored in purposeDao.
   */
  public static void setThird(app.inject.factories.IndustryRepository instance, IndustryRepository value) {
    instance.purposeDao = value;
  }
}
