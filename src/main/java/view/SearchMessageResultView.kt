package view

import callback.BaseView

/**
 * The message search result screen (SearchMessageResultFragment) as its presenter sees it.
 * Written from the fragment's override.
 */
interface SearchMessageResultView : BaseView {
    /** Opens the room at the found message. */
    fun openMessage(roomId: String, idMessage: String)
}
