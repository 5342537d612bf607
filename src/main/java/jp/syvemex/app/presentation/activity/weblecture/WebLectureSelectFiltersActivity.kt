/*
 * Opens a screen for picking filters from a list. The full list, the entries already picked, a
 * selector type and a title are all passed as intent extras.
 */
package jp.syvemex.app.presentation.activity.weblecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.model.WLFilter

class WebLectureSelectFiltersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_lecture_select_filter)
    }

    companion object {
        /**
         * pickedFilters may be null and is passed as given. wlFilterList goes under FILTER_DATA,
         * and the selector type and title are passed unchanged under their own keys.
         */
        fun createIntent(context: Context?, pickedFilters: ArrayList<WLFilter?>?, wlFilterList: ArrayList<WLFilter?>, selectorType: Int, title: String): Intent {
            val intent = Intent(context, WebLectureSelectFiltersActivity::class.java)
            intent.putParcelableArrayListExtra("FILTER_PICKED", pickedFilters)
            intent.putParcelableArrayListExtra("FILTER_DATA", wlFilterList)
            intent.putExtra("BUNDLE_SELECTOR_TYPE_KEY", selectorType)
            intent.putExtra("BUNDLE_TITLE_KEY", title)
            return intent
        }
    }
}
