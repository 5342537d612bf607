/*
 * Stores the given group-list presenter, passed in as gateway, in the container fragment's
 * presenter field.
 */
package jp.syvemex.app.presentation.fragment;

import chat2.GroupListPresenter;

public final class CMContainerFragmentInjector {
  public static void injectGateway(CMContainerFragment target,
      GroupListPresenter gateway) {
    target.presenter = gateway;
  }
}
