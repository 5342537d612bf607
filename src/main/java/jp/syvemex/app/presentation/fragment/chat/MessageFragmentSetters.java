/*
 * Static setters that write presenter objects straight into a BaseMessageFragment's
 * package-visible fields, so an injector or a test in this package can supply them from outside
 * the fragment. Each call overwrites the previous value without any check.
 */
package jp.syvemex.app.presentation.fragment.chat;

import chat2.StampPresenter;

import app.chat2.ChatRoomPresenter2;

import app.group.contents.TemplatePresenter;

public final class MessageFragmentSetters {
  public static void injectPresenter(BaseMessageFragment argument,  ChatRoomPresenter2 presenter) {
    argument.presenter = presenter;
  }

  public static void injectStampPresenter(BaseMessageFragment argument,  StampPresenter stampPresenter) {
    argument.stampPresenter = stampPresenter;
  }

  public static void injectTemplatePresenter(BaseMessageFragment argument,  TemplatePresenter templatePresenter) {
    argument.templatePresenter = templatePresenter;
  }
}
