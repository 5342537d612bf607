/*
 * Builds a UserListRepository: constructs it with no arguments, then sets api from the
 * OfficeHandleApi e9.a_2 and dao from the OfficeUserRepository e9.a_2 through
 * UserListRepositoryInjector. Both e9.a_2 values come from construction and are read only in
 * get().
 */
package repository;

import app.inject.factories.UserListRepository;

import app.repository.OfficeUserRepository;

import app.api.reception.OfficeHandleApi;

public final class UserListRepositoryFactory implements e9.a_2<UserListRepository> {
  private final e9.a_2<OfficeHandleApi> firstProvider;
  private final e9.a_2<OfficeUserRepository> secondProvider;

  public UserListRepositoryFactory(
      e9.a_2<OfficeHandleApi> firstProvider,
      e9.a_2<OfficeUserRepository> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public UserListRepository get() {
    UserListRepository instance = new UserListRepository();
    // The OfficeHandleApi is fetched first; if that throws, the second fetch is skipped and
    // nothing is returned.
    UserListRepositoryInjector.setFirst(instance, firstProvider.get());
    UserListRepositoryInjector.setSecond(instance, secondProvider.get());
    return instance;
  }

  public static UserListRepositoryFactory create(
      e9.a_2<OfficeHandleApi> firstProvider,
      e9.a_2<OfficeUserRepository> secondProvider) {
    return new UserListRepositoryFactory(firstProvider, secondProvider);
  }
}
