/*
 * Offers three settings screens from the meeting rule menu and opens each as a plain activity
 * start, with no result coming back here.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.mr.BlockedMrListActivity
import jp.syvemex.app.presentation.activity.mr.SettingMeetingDemandActivity
import jp.syvemex.app.presentation.activity.mr.SettingMeetingTimeActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

/** The meeting rules menu: the accepted times, the meeting demands and the blocked users. */
class SettingMeetingRuleFragment : BaseFragment() {

    override fun inject(navigator: FragmentNavigator) {
        // The navigator is given this fragment; the class keeps no presenter or state of its own.
        navigator.showSettingMeetingRule(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_setting_meeting_rule)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1012_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // The back arrow finishes the whole activity, not just this fragment.
        headerBar.setNavigationOnClickListener { activity?.finish() }
    }

    /**
     * Started without a request code, so nothing on this screen reloads when the time screen
     * returns.
     */
    fun onClickSettingTime() = startActivity(Intent(context, SettingMeetingTimeActivity::class.java))

    fun onClickSettingRequestMeeting() = startActivity(Intent(context, SettingMeetingDemandActivity::class.java))

    fun onClickSettingUserBlock() = startActivity(Intent(context, BlockedMrListActivity::class.java))
}
