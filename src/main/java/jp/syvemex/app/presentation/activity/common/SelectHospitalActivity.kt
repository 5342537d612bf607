/*
 * Hosts the hospital selection screen and builds its launching intent from a default office, the
 * offices to choose from, a show-all flag and a screen type, all packed into one bundle.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectHospitalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_hospital)
    }

    companion object IntentFactory {
        fun createIntent(context : Context?,
          occupationDefaultObject : Office?,
          offices : ArrayList<Office>, showItemAll : Boolean,
          screenType : Int) : Intent {
            val intent = Intent(context, SelectHospitalActivity::class.java)
            val bundle = Bundle()
            // The default is passed as a one-element list holding only its id, and only when both
            // the office and its id are non-null; otherwise the key is left out entirely.
            if (occupationDefaultObject != null && occupationDefaultObject.id!=null) {
                bundle.putStringArrayList("KEY_OBJECT_DEFAUT",
                  arrayListOf(occupationDefaultObject.id))
            }
            // The remaining three values are written on every call, whatever the default office
            // was.
            bundle.putParcelableArrayList("KEY_OFFICE_MEMBER", offices)
            bundle.putBoolean("SHOW_ITEM_ALL", showItemAll)
            bundle.putInt("SCREEN_TYPE", screenType)
            intent.putExtras(bundle)
            return intent
        }
    }
}
