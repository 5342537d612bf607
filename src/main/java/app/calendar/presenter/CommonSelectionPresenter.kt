/*
 * Holds a nullable ActivityView reference between attachView and detachView and does nothing else.
 */
package app.calendar.presenter

import app.view.ActivityView as ItemView

/**
 * アイテム選択画面の共通プレゼンター
 */

class CommonSelectionPresenter {
    private var view: ItemView? = null

    fun attachView(view: ItemView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}
