/*
 * Writes the given ChatMessagePresenter straight into the SettingMessageNotificationFragment's
 * presenter field, replacing any value already there, so a second call wins.
 */
package app.injection.chat;

import chat2.ChatMessagePresenter;

import jp.syvemex.app.presentation.fragment.chat.SettingMessageNotificationFragment;

public final class SettingMessageNotificationFragmentInjector {

    public static void setDependency(SettingMessageNotificationFragment target, ChatMessagePresenter presenter) {
        target.presenter = presenter;
    }

}
