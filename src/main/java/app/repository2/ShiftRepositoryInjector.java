/*
 * Provides one static setter per ShiftRepository field: api2.DepartmentApi goes to api,
 * RecordRepository to shiftDepartmentDao, and api.department.DepartmentApi to attendanceApi.
 */
package app.repository2;

import api2.DepartmentApi;

import app.repository.RecordRepository;

public final class ShiftRepositoryInjector {
  public static void injectFirst(ShiftRepository instance, DepartmentApi api) {
    instance.api = api;
  }

  /**
   * The qualified name keeps this type apart from the imported api2.DepartmentApi.
   */
  public static void injectThird(ShiftRepository instance, api.department.DepartmentApi attendanceApi) {
    instance.attendanceApi = attendanceApi;
  }

  public static void injectSecond(ShiftRepository instance,
      RecordRepository shiftDepartmentDao) {
    instance.shiftDepartmentDao = shiftDepartmentDao;
  }
}
