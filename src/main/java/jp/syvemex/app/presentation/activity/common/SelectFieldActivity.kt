/*
 * Hosts the field selection screen and builds its launching intent, passing a string list of
 * initially chosen values in a bundle.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectFieldActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_field)
    }

    companion object IntentFactory {
        fun createIntent(context : Context?,
          objects : ArrayList<String>?) : Intent {
            val intent = Intent(context, SelectFieldActivity::class.java)
            val bundle = Bundle()
            // A null list is still written under the key, so the key is present with a null value
            // rather than missing.
            bundle.putStringArrayList("KEY_OBJECT_DEFAUT", objects)
            intent.putExtras(bundle)
            return intent
        }
    }
}
