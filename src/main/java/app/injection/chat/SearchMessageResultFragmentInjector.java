/*
 * Writes the given ShareContentPresenter straight into the SearchMessageResultFragment's presenter
 * field, replacing any value already there; null clears it.
 */
package app.injection.chat;

import chat2.ShareContentPresenter;

import jp.syvemex.app.presentation.fragment.chat.SearchMessageResultFragment;

public final class SearchMessageResultFragmentInjector {

    public static void setDependency(SearchMessageResultFragment target, ShareContentPresenter presenter) {
        target.presenter = presenter;
    }

}
