/*
 * Assembles a ShiftRepository from three providers: two distinct DepartmentApi types and a
 * RecordRepository. Every get call creates a new repository, queries each provider once, and hands
 * the values to ShiftRepositoryInjector in a fixed order. If a provider throws, the later
 * providers are not queried and the partly filled instance is never returned.
 */
package app.repository2;

import api2.DepartmentApi;

import app.repository.RecordRepository;

import dagger.internal.Factory;

public final class ShiftRepositoryFactory implements Factory<ShiftRepository> {
  private final Factory<DepartmentApi> api2DepartmentApiProvider;

  private final Factory<RecordRepository> recordRepositoryProvider;

  /**
   * Written fully qualified because the imported DepartmentApi already means api2.DepartmentApi.
   * This one feeds the attendanceApi field.
   */
  private final Factory<api.department.DepartmentApi> attendanceApiProvider;

  public ShiftRepositoryFactory(Factory<DepartmentApi> api2DepartmentApiProvider,
      Factory<RecordRepository> recordRepositoryProvider,
      Factory<api.department.DepartmentApi> attendanceApiProvider) {
    this.api2DepartmentApiProvider = api2DepartmentApiProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.attendanceApiProvider = attendanceApiProvider;
  }

  public static ShiftRepositoryFactory create(
      Factory<DepartmentApi> api2DepartmentApiProvider,
      Factory<RecordRepository> recordRepositoryProvider,
      Factory<api.department.DepartmentApi> attendanceApiProvider) {
    return new ShiftRepositoryFactory(api2DepartmentApiProvider, recordRepositoryProvider, attendanceApiProvider);
  }

  @Override
  public ShiftRepository get() {
    // The order is first, second, third, which is also the order in which the providers' get
    // methods run.
    ShiftRepository instance = new ShiftRepository();
    ShiftRepositoryInjector.injectFirst(instance, api2DepartmentApiProvider.get());
    ShiftRepositoryInjector.injectSecond(instance, recordRepositoryProvider.get());
    ShiftRepositoryInjector.injectThird(instance, attendanceApiProvider.get());
    return instance;
  }
}
