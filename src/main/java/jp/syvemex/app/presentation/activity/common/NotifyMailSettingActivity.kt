/*
 * Hosts the mail notification settings screen and sends the system back press to its settings
 * fragment when that fragment is present in the layout.
 */
package jp.syvemex.app.presentation.activity.common

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.common.NotifyMailSettingFragment

class NotifyMailSettingActivity : BaseActivity() {

    override fun onBackPressed() {
        val notifyMailSettingFragment =
            supportFragmentManager.findFragmentById(R.id.notify_mail_setting_fragment)
                as? NotifyMailSettingFragment
        // The as? cast yields null if the container holds nothing or a fragment of another type,
        // and only then does default back handling run; otherwise the fragment's screenBack
        // decides what back means.
        if (notifyMailSettingFragment == null) {
            super.onBackPressed()
        } else {
            notifyMailSettingFragment.screenBack()
        }
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notify_mail_setting)
    }
}
