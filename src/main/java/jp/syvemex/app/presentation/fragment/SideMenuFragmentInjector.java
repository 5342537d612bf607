/*
 * Assigns the menu presenter to the side-menu fragment's presenter field.
 */
package jp.syvemex.app.presentation.fragment;

import app.group.contents.MenuPresenter;

public final class SideMenuFragmentInjector {
  public static void injectPresenter(SideMenuFragment target, MenuPresenter presenter) {
    target.presenter = presenter;
  }
}
