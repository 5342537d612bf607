/*
 * A member selection screen that is opened in one of three handling modes. Each builder differs
 * only in the HandlingType code it writes under DATA_HANDLING_TYPE.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import handling.HandlingType
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectHandlingMemberActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_handling_member)
    }

    companion object {

        /**
         * This builder stores INSIDE's type code. createOutsideIntent and createMrHandlingIntent
         * follow the same pattern with OUTSIDE and MRHANDLING, so the screen can tell which
         * builder opened it only by that int.
         */
        fun createInsideIntent(context: Context?): Intent {
            val intent = Intent(context, SelectHandlingMemberActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("DATA_HANDLING_TYPE", HandlingType.INSIDE.type)
            intent.putExtras(bundle)
            return intent
        }

        fun createOutsideIntent(context: Context?): Intent {
            val intent = Intent(context, SelectHandlingMemberActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("DATA_HANDLING_TYPE", HandlingType.OUTSIDE.type)
            intent.putExtras(bundle)
            return intent
        }

        fun createMrHandlingIntent(context: Context?): Intent {
            val intent = Intent(context, SelectHandlingMemberActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("DATA_HANDLING_TYPE", HandlingType.MRHANDLING.type)
            intent.putExtras(bundle)
            return intent
        }
    }
}
