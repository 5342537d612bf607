/*
 * Shows the out-of-hospital item picker and builds the Intent that launches it from an item list
 * plus an optional list of default strings.
 */
package jp.syvemex.app.presentation.activity.shift

import android.content.Context
import android.content.Intent
import android.os.Bundle

import java.util.ArrayList

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.OutHospitalItem
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectOutHospitalItemActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_out_hospital_item)
    }

    companion object {

        /**
         * The list is always added; the defaults are added only when objectDefaultList is non-null.
         * When it is null, the intent carries only listOutHospitalItem.
         */
        fun createIntent(context: Context?, listOutHospitalItem: ArrayList<OutHospitalItem>, objectDefaultList: ArrayList<String>?): Intent {
            val intent = Intent(context, SelectOutHospitalItemActivity::class.java)
            intent.putParcelableArrayListExtra("ap8006_key_list_out_hospital_item", listOutHospitalItem)
            // When defaults are given, the Bundle holds them under "KEY_OBJECT_DEFAUT" and holds
            // the item list again under the key already used, so putExtras replaces that entry and
            // does not add a second one. For example, three items and the defaults ["a"] give an
            // Intent with exactly two extras.
            if(objectDefaultList != null) {
                val bundle = Bundle().apply {
                    putStringArrayList("KEY_OBJECT_DEFAUT", objectDefaultList)
                    putParcelableArrayList("ap8006_key_list_out_hospital_item", listOutHospitalItem)
                }
                intent.putExtras(bundle)
            }
            return intent
        }
    }
}
