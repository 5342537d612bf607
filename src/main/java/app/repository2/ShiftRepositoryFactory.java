package app.repository2;

import api2.DepartmentApi;

import app.repository.RecordRepository;

import inject.Provider;

public final class ShiftRepositoryFactory implements Provider<ShiftRepository> {
  /**
   * The three providers are asked once each per get call.
   */
  private final Provider<DepartmentApi> api2DepartmentApiProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<api.department.DepartmentApi> attendanceApiProvider;

  public ShiftRepositoryFactory(Provider<DepartmentApi> api2DepartmentApiProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<api.department.DepartmentApi> attendanceApiProvider) {
    this.api2DepartmentApiProvider = api2DepartmentApiProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.attendanceApiProvider = attendanceApiProvider;
  }

  public static ShiftRepositoryFactory create(
      Provider<DepartmentApi> api2DepartmentApiProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<api.department.DepartmentApi> attendanceApiProvider) {
    return new ShiftRepositoryFactory(api2DepartmentApiProvider, recordRepositoryProvider, attendanceApiProvider);
  }

  @Override
  public ShiftRepository get() {
    // A new repository each call; fields are set first, second, third.
    ShiftRepository instance = new ShiftRepository();
    // Any provider that throws stops get; the instance is not returned.
    ShiftRepositoryInjector.injectFirst(instance, api2DepartmentApiProvider.get());
    ShiftRepositoryInjector.injectSecond(instance, recordRepositoryProvider.get());
    ShiftRepositoryInjector.injectThird(instance, attendanceApiProvider.get());
    return instance;
  }
}
