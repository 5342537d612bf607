/*
 * Sets the four fields of a ReceptionRepositoryImpl, one per method, with no checks on the values.
 */
package repository;

import app.repository.MeetingCache;
import app.repository.OfficeUserRepository;
import app.repository.ReceptionCache;

import app.api.reception.ReceptionApi;
import app.inject.factories.ReceptionRepositoryImpl;

public final class ReceptionRepositoryImplInjector {
  public static void setFirst(ReceptionRepositoryImpl instance, ReceptionApi value) {
    instance.api = value;
  }

  /**
   * MeetingCache goes to checkOutDao, while ReceptionCache, in setThird, goes to checkInDao;
   * OfficeUserRepository goes to hospitalDao.
   */
  public static void setSecond(ReceptionRepositoryImpl instance, MeetingCache value) {
    instance.checkOutDao = value;
  }

  public static void setThird(ReceptionRepositoryImpl instance, ReceptionCache value) {
    instance.checkInDao = value;
  }

  public static void setFourth(ReceptionRepositoryImpl instance, OfficeUserRepository value) {
    instance.hospitalDao = value;
  }
}
