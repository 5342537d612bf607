/*
 * Only inflates the how-to layout. It defines no intent factory and reads no extras.
 */
package jp.syvemex.app.presentation.activity.common

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class HowtoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_howto)
    }


}
