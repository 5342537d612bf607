/*
 * Stores the given PrefectureRepositoryImpl in a PrefectureListPresenter's prefectureRepos field
 * by direct assignment.
 */
package app.meeting3;

import app.repository2.PrefectureRepositoryImpl;

public final class PrefectureListPresenterInjector {
  public static void injectPrefectureRepos(PrefectureListPresenter instance,
      PrefectureRepositoryImpl prefectureRepos) {
    instance.prefectureRepos = prefectureRepos;
  }
}
