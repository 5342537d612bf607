/*
 * Writes the given StampHistoryPresenter straight into the HistoryStampFragment's presenter field,
 * replacing any value already there.
 */
package app.injection.chat;

import chat2.StampHistoryPresenter;

import jp.syvemex.app.presentation.fragment.chat.HistoryStampFragment;

public final class HistoryStampFragmentInjector {

    public static void setDependency(HistoryStampFragment target, StampHistoryPresenter presenter) {
        target.presenter = presenter;
    }

}
