/*
 * Shows the share-staff settings and hands back presses to the fragment at
 * setting_share_staff_fragment through handleBack.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.SettingShareStaffFragment

class SettingShareStaffActivity : BaseActivity() {

    override fun onBackPressed() {
        // This is a plain cast, so the layout must host SettingShareStaffFragment under this id or
        // the back press throws.
        val fragment = supportFragmentManager.findFragmentById(R.id.setting_share_staff_fragment) as SettingShareStaffFragment
        fragment.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_share_staff)
    }
}
