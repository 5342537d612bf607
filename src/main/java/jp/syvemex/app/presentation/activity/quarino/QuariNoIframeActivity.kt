/*
 * Builds the intent that carries one embed code to a full-screen screen whose layout holds the
 * fragment showing it.
 */
package jp.syvemex.app.presentation.activity.quarino

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/** Shows one QuariNo slide's iframe full screen (QuariNoFullScreenFragment reads "IFRAME_CONTENT"). */
class QuariNoIframeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quari_no_iframe)
    }

    companion object {
        /**
         * A null embed code is put as null, and reading the extra then yields null.
         */
        fun newIntent(context: Context?, embedCode: String?): Intent =
            Intent(context, QuariNoIframeActivity::class.java).putExtra("IFRAME_CONTENT", embedCode)
    }
}
