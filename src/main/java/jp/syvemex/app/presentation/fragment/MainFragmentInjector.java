/*
 * Two independent setters fill MainFragment fields: setSession stores an opening-page use case as
 * component, and setEvents stores a home presenter as presenter.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.HomePresenter;

import app.usecase2.OpeningPageUseCase;

public final class MainFragmentInjector {
  public static void setSession(MainFragment target, OpeningPageUseCase component) {
    target.component = component;
  }

  public static void setEvents(MainFragment target, HomePresenter presenter) {
    target.presenter = presenter;
  }
}
