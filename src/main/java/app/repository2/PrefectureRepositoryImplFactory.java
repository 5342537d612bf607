package app.repository2;

import inject.Provider;

public final class PrefectureRepositoryImplFactory implements Provider<PrefectureRepositoryImpl> {
  @Override
  public PrefectureRepositoryImpl get() {
    // Nothing is injected here, so the api field stays unset after get.
    return newInstance();
  }

  public static PrefectureRepositoryImpl newInstance() {
    return new PrefectureRepositoryImpl();
  }
}
