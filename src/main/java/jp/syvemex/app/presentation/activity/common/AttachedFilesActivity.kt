/*
 * Inflates the attached-files layout and builds the intent that opens it, passing a type number
 * and an id as extras for the layout's views to read.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class AttachedFilesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attached_files)


    }

    companion object {
        /**
         * Uses setClass on an empty Intent; both values are stored as given, under the keys
         * TYPE_GROUP_OR_MESSAGE and ID.
         */
        fun createIntent(context: Context, type: Int, id: String): Intent {
            val intent = Intent().apply {
                setClass(context, AttachedFilesActivity::class.java)
                putExtra("TYPE_GROUP_OR_MESSAGE", type)
                putExtra("ID", id)
            }
            return intent
        }
    }
}
