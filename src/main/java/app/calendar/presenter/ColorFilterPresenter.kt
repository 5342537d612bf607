/*
 * Keeps the chosen color string and shows it as the TitleView header; restoreState reads it back
 * from a Bundle.
 */
package app.calendar.presenter

import android.os.Bundle
import app.constants.BundleKeys
import app.view.TitleView

/**
 * 色選択のプレゼンター
 *
 * @property view TitleView タイトル設定用View
 */
class ColorFilterPresenter {
    private var view: TitleView? = null
    var colorList: List<String> = ArrayList()

    var selectedColor: String? = null
        private set

    fun attachView(view: TitleView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun restoreState(arg: Bundle?) {
        // A missing bundle or a non-String value leaves it null.
        selectedColor = arg?.getSerializable(BundleKeys.colorKey) as? String
    }

    fun selectColor(index: Int) {
        // index must lie within colorList, or the lookup throws.
        selectedColor = colorList[index]
        view?.setHeaderTitle(selectedColor!!)
    }
}
