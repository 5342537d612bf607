/*
 * Shows and edits a member's notification settings for one group. onViewCreated asks the presenter
 * for the current settings, and showMemberInfo paints them through setFavorite, setMuted and
 * setRole. Each tap updates the views first and then tells the presenter. The views and soundType
 * therefore hold the state that later taps compare against: the visibility of ivRingAll stands for
 * the timing, and soundType stands for the chosen sound. The group and member ids are read once,
 * lazily, from the hosting activity's intent and go with every presenter call.
 */
package jp.syvemex.app.presentation.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import app.approve.NotificationSettingPresenter
import app.di.FragmentNavigator
import app.view.group.MemberDetailView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * A member's notification settings in one group (GROUP_ID, OFFICE_USER_ID in the intent): sound
 * notifications on or off, for every post or only those addressed to the member, and one of four
 * sounds. Each change is sent at once; the presenter puts the old value back when it fails.
 */
class SettingGroupNotificationFragment : BaseFragment(), MemberDetailView {

    lateinit var presenter: NotificationSettingPresenter

    @JvmField var scNotify: SwitchCompat? = null
    @JvmField var ringLayout: LinearLayout? = null
    @JvmField var ivRingTo: AppCompatImageView? = null
    @JvmField var ivRingAll: AppCompatImageView? = null
    @JvmField var rlRingTo: RelativeLayout? = null
    @JvmField var rlRingAll: RelativeLayout? = null
    @JvmField var ivCheckSound01: AppCompatImageView? = null
    @JvmField var ivCheckSound02: AppCompatImageView? = null
    @JvmField var ivCheckSound03: AppCompatImageView? = null
    @JvmField var ivCheckSound04: AppCompatImageView? = null

    /**
     * A missing extra, or no activity at first access, gives an empty id. Because the value is
     * lazy, that first result is kept for the fragment's lifetime.
     */
    private val groupId: String by lazy { activity?.intent?.getStringExtra("GROUP_ID") ?: "" }
    private val officeUserId: String by lazy { activity?.intent?.getStringExtra("OFFICE_USER_ID") ?: "" }
    /**
     * Stays 1 until showMemberInfo calls setRole. Until then, a tap on sound 1 counts as no change
     * and sends nothing.
     */
    private var soundType = 1

    override fun inject(navigator: FragmentNavigator) {
        navigator.showSettingGroupNotification(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_setting_group_notification)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click listener, not a checked-change listener, so setFavorite setting isChecked from
        // loaded data sends no request. By the time the click arrives, isChecked already holds the
        // new state.
        scNotify?.setOnClickListener {
            val on = scNotify?.isChecked == true
            ringLayout?.visibility = if (on) View.VISIBLE else View.GONE
            presenter.changeStatusNotification(officeUserId, groupId, on)
        }
        rlRingAll?.setOnClickListener { chooseTiming(true) }
        rlRingTo?.setOnClickListener { chooseTiming(false) }
        // Called after the listeners are set. The answer comes back through showMemberInfo.
        presenter.getMemberNotification(officeUserId, groupId)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.setting_group_notification_title)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * Each maps one sound row to its number, 1 to 4, for chooseSound.
     */
    fun choseSound01() = chooseSound(1)
    fun choseSound02() = chooseSound(2)
    fun choseSound03() = chooseSound(3)
    fun choseSound04() = chooseSound(4)

    private fun chooseSound(type: Int) {
        // Choosing the sound already set sends nothing. The old value is taken before setRole
        // overwrites soundType. For example, with sound 2 set, a tap on sound 3 shows the check on
        // 3 and sends (3, 2).
        if (type == soundType) return
        val old = soundType
        setRole(type)
        presenter.setSoundType(officeUserId, groupId, type, old)
    }

    /** true: every post rings; false: only posts addressed to the member (the member's onlyToUserFlag). */
    private fun chooseTiming(all: Boolean) {
        // A visible ivRingAll means every post rings. A tap on the row already active returns
        // early. In "all" mode, a tap on rlRingTo gives true == false, which is false, so
        // setMuted(true) runs and the presenter receives true (only posts to the member).
        if ((ivRingAll?.visibility == View.VISIBLE) == all) return
        setMuted(!all)
        presenter.changeStatusTiming(officeUserId, groupId, !all)
    }

    override fun showMemberInfo(memberInfo: Member) {
        setFavorite(memberInfo.notificationSoundFlag)
        setMuted(memberInfo.onlyToUserFlag)
        setRole(memberInfo.soundType)
    }

    override fun showLoading(isLoading: Boolean) {
        // true shows the progress indicator; false dismisses it.
        if (isLoading) showProgress() else dismissProgress()
    }

    /** Sound notifications on or off. */
    override fun setFavorite(isFavorite: Boolean) {
        scNotify?.isChecked = isFavorite
        ringLayout?.visibility = if (isFavorite) View.VISIBLE else View.GONE
    }

    /** Ring only for posts to the member (true) or for every post (false). */
    override fun setMuted(isMuted: Boolean) {
        // INVISIBLE rather than GONE keeps both rows' space, so only the marks swap.
        ivRingAll?.visibility = if (isMuted) View.INVISIBLE else View.VISIBLE
        ivRingTo?.visibility = if (isMuted) View.VISIBLE else View.INVISIBLE
    }

    /** The chosen sound, 1 to 4. */
    override fun setRole(role: Int) {
        soundType = role
        // forEachIndexed counts from 0, so index + 1 lines up with sound numbers 1 to 4. A role
        // outside 1 to 4 hides all four checks but is still stored in soundType.
        listOf(ivCheckSound01, ivCheckSound02, ivCheckSound03, ivCheckSound04).forEachIndexed { index, check ->
            check?.visibility = if (index + 1 == role) View.VISIBLE else View.INVISIBLE
        }
    }
}
