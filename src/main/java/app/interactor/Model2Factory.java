/*
 * Each get() builds a fresh UserListLoader by its no-argument constructor; this factory injects
 * nothing into it.
 */
package app.interactor;

import javax.inject.Provider;

public final class Model2Factory implements Provider<UserListLoader> {
  @Override public UserListLoader get() {
    return new UserListLoader();
  }

  public static Model2Factory create() {
    return new Model2Factory();
  }
}
