/*
 * Builds a TempOfficeMemberRepositoryImpl by constructing it with no arguments and writing its api
 * field with a TempOfficeMemberApi taken from the stored e9.a_2 through the injector.
 */
package repository;

import app.inject.factories.TempOfficeMemberRepositoryImpl;

import app.api.reception.TempOfficeMemberApi;

public final class TempOfficeMemberRepositoryImplFactory implements e9.a_2<TempOfficeMemberRepositoryImpl> {
  private final e9.a_2<TempOfficeMemberApi> valueProvider;

  public TempOfficeMemberRepositoryImplFactory(e9.a_2<TempOfficeMemberApi> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public TempOfficeMemberRepositoryImpl get() {
    TempOfficeMemberRepositoryImpl instance = new TempOfficeMemberRepositoryImpl();
    // The value is fetched on each get(), so every instance gets whatever the e9.a_2 returns at
    // that moment.
    TempOfficeMemberRepositoryImplInjector.setHolder(instance, valueProvider.get());
    return instance;
  }

  public static TempOfficeMemberRepositoryImplFactory create(
      e9.a_2<TempOfficeMemberApi> valueProvider) {
    return new TempOfficeMemberRepositoryImplFactory(valueProvider);
  }
}
