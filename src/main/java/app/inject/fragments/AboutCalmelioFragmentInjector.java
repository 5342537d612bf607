/*
 * Hands a fragment its AboutPresenter by a single field write.
 */
package app.inject.fragments;

import app.zalleno.AboutPresenter;

import jp.syvemex.app.presentation.fragment.common.AboutCalmelioFragment;

public final class AboutCalmelioFragmentInjector {
  /**
   * No null check; a second call replaces the first value.
   */
  public static void injectField(AboutCalmelioFragment instance, AboutPresenter value) {
    instance.presenter = value;
  }
}
