/*
 * Opens the product selection screen with the given list of DrugMeeting entries, and inflates the
 * screen's layout.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.DrugMeeting
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectProductActivity : BaseActivity() {

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        fun createIntent(context: Context, data: ArrayList<DrugMeeting>): Intent {
            val intent = Intent(context, SelectProductActivity::class.java)
            // ArrayList is Serializable, so the whole list is stored as one extra under
            // "KEY_LIST_PRODUCT_SELECT". An empty list is stored as is.
            intent.putExtra("KEY_LIST_PRODUCT_SELECT", data)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_product)
    }
}
