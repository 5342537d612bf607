/*
 * Fills a UserListRepository's two fields, one per method: OfficeHandleApi to api and
 * OfficeUserRepository to dao, unchecked.
 */
package repository;

import app.inject.factories.UserListRepository;

import app.repository.OfficeUserRepository;

import app.api.reception.OfficeHandleApi;

public final class UserListRepositoryInjector {
  public static void setFirst(UserListRepository instance, OfficeHandleApi value) {
    instance.api = value;
  }

  public static void setSecond(UserListRepository instance, OfficeUserRepository value) {
    instance.dao = value;
  }
}
