/*
 * Builds an EslCardRepositoryImpl by constructing it with no arguments, then setting three fields
 * through EslCardRepositoryImplInjector: api from the MeetingContractApi e9.a_2, dao from the
 * UserStore e9.a_2, and eslDao from the EslCardDao e9.a_2. The three e9.a_2 values are stored as
 * given and read only inside get(), once each per call.
 */
package repository;

import app.inject.factories.EslCardRepositoryImpl;

import app.repository.EslCardDao;
import app.repository.UserStore;

import app.api.reception.MeetingContractApi;

public final class EslCardRepositoryImplFactory implements e9.a_2<EslCardRepositoryImpl> {
  private final e9.a_2<MeetingContractApi> firstProvider;
  private final e9.a_2<UserStore> secondProvider;
  private final e9.a_2<EslCardDao> thirdProvider;

  public EslCardRepositoryImplFactory(
      e9.a_2<MeetingContractApi> firstProvider,
      e9.a_2<UserStore> secondProvider,
      e9.a_2<EslCardDao> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public EslCardRepositoryImpl get() {
    EslCardRepositoryImpl instance = new EslCardRepositoryImpl();
    // Fetched in order first, second, third; a throw at any step abandons the partly filled
    // instance.
    EslCardRepositoryImplInjector.setFirst(instance, firstProvider.get());
    EslCardRepositoryImplInjector.setSecond(instance, secondProvider.get());
    EslCardRepositoryImplInjector.setThird(instance, thirdProvider.get());
    return instance;
  }

  public static EslCardRepositoryImplFactory create(
      e9.a_2<MeetingContractApi> firstProvider,
      e9.a_2<UserStore> secondProvider,
      e9.a_2<EslCardDao> thirdProvider) {
    return new EslCardRepositoryImplFactory(firstProvider, secondProvider, thirdProvider);
  }
}
