/*
 * Hosts the industry selection screen and builds its launching intent, passing an optional default
 * industry as a one-element string list.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectIndustryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_industry)
    }

    companion object IntentFactory {
        fun createIntent(context : Context?,
            industryDefault: String?
        ) : Intent {
            val intent = Intent(context, SelectIndustryActivity::class.java)
            val bundle = Bundle()
            // For example, a default of "A" becomes the list ["A"]; with null the key is omitted
            // and an empty bundle is still attached.
            if (industryDefault != null) {
                val arrayPrefectures = ArrayList<String>()
                arrayPrefectures.add(industryDefault)
                bundle.putStringArrayList("KEY_OBJECT_DEFAUT", arrayPrefectures)
            }
            intent.putExtras(bundle)
            return intent
        }
    }
}
