/*
 * Hosts the company selection screen and builds its launching intent, optionally passing a
 * prefecture list and a prefecture code.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectCompanyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_company)
    }

    companion object IntentFactory {
        fun createIntent(context : Context?,
          prefecturesList : ArrayList<String>?, prefectureCode: String? = null) : Intent {
            val intent = Intent(context, SelectCompanyActivity::class.java)
            // Both extras depend on the list: when prefecturesList is null no bundle is attached,
            // so a prefectureCode passed alone is dropped, and with a list but no code the code
            // key holds null.
            if (prefecturesList != null) {
                val bundle = Bundle()
                bundle.putStringArrayList("KEY_OBJECT_DEFAUT", prefecturesList)
                bundle.putString("KEY_PREFECTURE_CODE", prefectureCode)
                intent.putExtras(bundle)
            }
            return intent
        }
    }
}
