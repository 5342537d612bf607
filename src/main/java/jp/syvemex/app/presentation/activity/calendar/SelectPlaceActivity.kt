/*
 * Opens the place picker. Callers pass the earlier choice through FACTORY, and onCreate only
 * inflates activity_search_place.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectPlaceActivity : BaseActivity() {

    class IntentFactory {
        /**
         * A null oldChoicePlaces still writes the key, with a null value, so a reader must accept
         * that no earlier choice is present.
         */
        fun newIntent(context: Context, oldChoicePlaces: String?): Intent {
            val intent = Intent(context, SelectPlaceActivity::class.java)
            intent.putExtra("DATA_OLD_CHOICE_PLACES", oldChoicePlaces)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_place)
    }

    companion object {
        @JvmField val FACTORY = IntentFactory()
    }
}
