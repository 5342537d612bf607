/*
 * Builds the launch intent for the hospital list screen and inflates its layout. The intent
 * carries no extras.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class ListHospitalActivity : BaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context?): Intent =
            Intent(context, ListHospitalActivity::class.java)
    }

    /**
     * The annotation limits this onCreate to API level 19 (KitKat) or higher.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_hospital)
    }
}
