/*
 * Hands an AttachedFilesFragment its AttachmentPresenter through one direct field write.
 */
package app.inject.fragments;

import app.zalleno.AttachmentPresenter;

import jp.syvemex.app.presentation.fragment.common.AttachedFilesFragment;

public final class AttachedFilesFragmentInjector {
  /**
   * Null is stored as is; repeated calls overwrite.
   */
  public static void injectField(AttachedFilesFragment instance, AttachmentPresenter value) {
    instance.presenter = value;
  }
}
