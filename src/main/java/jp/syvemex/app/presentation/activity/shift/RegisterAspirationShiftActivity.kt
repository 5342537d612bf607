/*
 * Shows the aspiration-shift registration screen and hands the Back key to the fragment embedded
 * in it.
 */
package jp.syvemex.app.presentation.activity.shift

import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.shift.RegisterAspirationShiftFragment

class RegisterAspirationShiftActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register_aspiration_shift)
    }

    override fun onBackPressed() {
        // Back handling is delegated to the fragment instead of the default behaviour
        val fmt = supportFragmentManager.findFragmentById(R.id.fr_register_aspiration_shift)
        (fmt as RegisterAspirationShiftFragment).handleClose()
    }
}
