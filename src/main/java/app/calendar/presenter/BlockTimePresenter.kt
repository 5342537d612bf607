/*
 * Holds the picker's chosen index and a stored position, and forwards changes to an attached
 * ItemSelectionView: selectTime and updateSelection set them, submitSelection hands the stored
 * position on, and reset puts the index back to 0. View calls are skipped while no view is
 * attached.
 */
package app.calendar.presenter

import app.view.ItemSelectionView
import jp.syvemex.app.presentation.fragment.calendar.SelectBlockTimeFragment

/**
 * SelectBlockTimeのプレゼンター
 *
 * @property view ItemSelectionView
 */

class BlockTimePresenter {

    private var view: ItemSelectionView? = null
    /**
     * Starts at position 0, the first TEXT_MINUTES entry; later calls also store a list position
     * rather than a minute value.
     */
    private var blockTime: Int = 0
    var selectedIndex: Int = 0
        private set

    fun attachView(view: ItemSelectionView) {
        this.view = view
    }

    fun selectTime(position: Int) {
        selectedIndex = position
        blockTime = position
        view?.let {
            view?.selectItem(position = position)
            it.removeItem(position = blockTime)
        }
    }

    fun submitSelection() {
        view?.moveItem(position = blockTime)
    }

    fun reset() {
        selectedIndex = 0
        view?.clearSelection()
    }

    fun detachView() {
        view = null
    }

    /**
     * Position 0 clears the view and reselects the stored blockTime instead of replacing it; any
     * other position becomes the new blockTime.
     */
    fun updateSelection(position: Int) {
        selectedIndex = position
        if (position == 0) {
            view?.run {
                clearSelection()
                selectItem(position = blockTime)
            }
        } else {
            blockTime = position
            view?.removeItem(position = position)
        }
    }
}
