/*
 * Writes a TempOfficeMemberApi into a TempOfficeMemberRepositoryImpl's api field, unchecked.
 */
package repository;

import app.inject.factories.TempOfficeMemberRepositoryImpl;

import app.api.reception.TempOfficeMemberApi;

public final class TempOfficeMemberRepositoryImplInjector {
  public static void setHolder(
      TempOfficeMemberRepositoryImpl instance, TempOfficeMemberApi value) {
    instance.api = value;
  }
}
