/*
 * Shows a profile screen with a header (avatar, name and office), a pager of meeting tabs and a
 * bottom row of action buttons, and carries out those actions through the injected presenter. The
 * fragment attaches itself to the presenter in onCreate, then stores the intent's starting page in
 * the presenter and asks it to refresh the profile. The presenter answers through the ZalleNoView
 * callbacks (showDrProfile, showAspiration, showDrProfiles and others). Each action button is
 * tagged with a ProfileAction, and onClick routes the tag back to the presenter. The acceptRequest
 * flag set while building the MESSAGE button is read later when building the WEB_MEETING button,
 * so the order of the actions matters.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.util.AppEnvironment as AppResources
import util.DateUtils3
import app.util.logEventWithMrId
import app.util.logEventWithParams
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import app.zalleno.DrProfilePresenter
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.isTrue
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.getStringRes
import jp.syvemex.app.common.extension.hide
import jp.syvemex.app.common.extension.openWebMeeting
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.meeting.DrProfile
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.domain.model.meeting.frame.MeetingAspiration
import jp.syvemex.app.domain.model.meeting.frame.MeetingFrame
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.mr.RequestMeetingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.model.ItemTabBar
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.MrActionButton
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import app.constants.SearchConstants
import app.di.FragmentNavigator
import app.view.contract.ZalleNoView
import adapter.FragmentListPagerAdapter

/**
 * Serves as the presenter's view and as the single click listener for every action button that
 * showDrProfiles creates.
 */
class DrProfileContainerFragment : BaseFragment(), ZalleNoView, View.OnClickListener {

    /**
     * onCreate dereferences this field, so injection through inject must have run by then.
     */
    @Inject
    lateinit var presenter: DrProfilePresenter

    @BindView(R.id.pager)
    lateinit var pager: ViewPager

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.avatar)
    lateinit var avatar: CircleImageView

    /**
     * This is the only nullable bound view, so every use goes through a safe call or is passed as
     * is to loadAvatarImage.
     */
    @JvmField
    @BindView(R.id.vAvatarContainer)
    var vAvatarContainer: RelativeLayout? = null

    @BindView(R.id.userName)
    lateinit var userName: TextView

    @BindView(R.id.officeName)
    lateinit var officeName: TextView

    @BindView(R.id.iv_2_profile)
    lateinit var iv2Profile: ImageView

    @BindView(R.id.layoutOptionBottom)
    lateinit var layoutOptionBottom: LinearLayout

    @BindView(R.id.view_2_profile)
    lateinit var view2Profile: View

    /**
     * Chooses between RESULT_OK with an extra and RESULT_CANCELED in finishWithResult; it starts
     * as false.
     */
    private var returnsResult = false

    /**
     * Values are stored as view tags on the action buttons and read back in onClick; buttons
     * appear in the order of the list the presenter passes to showDrProfiles.
     */
    enum class ProfileAction {
        CALL,
        MESSAGE,
        REQUEST_MEETING,
        WEB_MEETING,
    }

    /**
     * Created once per fragment instance and reused by every setupTabs call. Index 0 must stay
     * DrConfirmMeetingFragment and index 1 DrRequestVisitFragment, because showDrProfile casts
     * index 0 without a check and showAspiration casts both by position.
     */
    private val fullTabFragments: List<Fragment> = listOf<Fragment>(
        DrConfirmMeetingFragment.FACTORY(),
        DrRequestVisitFragment.newInstance()
    )

    /**
     * Single-tab set used when no upcoming frames exist; it holds its own DrRequestVisitFragment,
     * separate from fullTabFragments[1].
     */
    private val visitTabFragments: List<Fragment> = listOf<Fragment>(
        DrRequestVisitFragment.newInstance()
    )

    override fun inject(appComponent: FragmentNavigator) {
        // Registers this fragment with the component so the @Inject fields get filled.
        appComponent.showDrProfileContainer(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with detachView in onDestroy, so callbacks can reach this view for the whole
        // fragment lifetime.
        presenter.attachView(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.visibility = View.VISIBLE
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // The back arrow goes through finishWithResult so the activity result is set before the
        // activity finishes.
        headerBar.setNavigationOnClickListener { finishWithResult() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflateView(R.layout.fragment_dr_profile_container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFaScreenView("AP1125 DR\u30d7\u30ed\u30d5\u30a3\u30fc\u30eb")

        initData()

        // A missing extra is logged as an empty string.
        val drOfficeId = activity?.intent?.getStringExtra("OFFICE_DR_ID_DATA") ?: ""
        logAppointmentOpened(drOfficeId)
    }

    private fun logAppointmentOpened(drOfficeId: String) {
        val param = HashMap<String, String>()
        param["menkaiyoubou_user_id"] = drOfficeId

        firebaseAnalytics.logEventWithParams("fa_ap1125_appli_menkaiyoubou", params = param)
    }

    @OnClick(
        R.id.vAvatarContainer, R.id.avatar,
        R.id.userName, R.id.officeName, R.id.layoutTitle,
    )
    /**
     * Any tap on the header opens the staff profile, unless the account is locked, in which case a
     * dialog is shown instead; a null officeUserId is passed as an empty string.
     */
    fun onViewClicked() {
        if (presenter.drProfile.accountLock) {
            showDialogAccountLock()
        } else {
            startActivity(
                StaffProfileActivity.newIntent(context, presenter.drProfile.officeUserId ?: "")
            )
        }
    }

    override fun onDestroy() {
        // Detaches before super so no presenter callback reaches a view that is being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    private fun initData() {
        // Stored before the refresh is requested so the tab setup triggered by its results can
        // read it; a missing extra means page 0.
        presenter.position = activity?.intent?.getIntExtra("INIT_PAGE", 0) ?: 0

        val drId = activity?.intent?.getStringExtra("OFFICE_DR_ID_DATA")
        presenter.refreshProfile(drId ?: "")
    }

    /**
     * Builds the request origin from both users. The shown profile supplies name, mr, mrOfficeId
     * and drOfficeUserId. The current user supplies dr, drOfficeId and mrOfficeUserId. A null
     * visibleMeeting becomes false.
     */
    override fun showDrProfileUser(drProfile: DrProfile, currentUser: User, meetingType: Int) {
        val origin = MeetingRequestOrigin().apply {
            name = drProfile.name
            dr = currentUser.id
            mr = drProfile.id
            mrOfficeId = drProfile.officeId
            drOfficeId = currentUser.officeId
            mrOfficeUserId = currentUser.officeUserId
            drOfficeUserId = drProfile.officeUserId
            industryType = presenter.profileState.mrData?.industryType
            visibleMeeting = drProfile.visibleMeeting ?: false
            typeMeeting = meetingType
            phoneNo = presenter.profileState.mrData?.mobilePhoneNo
            drOfficeUserId = drProfile.officeUserId
        }

        RequestMeetingActivity.start(
            context,
            origin,
            meetingType,
            false,
            activity?.intent?.getStringExtra("OFFICE_DR_ID_DATA") ?: "",
            drProfile.paymentHandlingHospital)
    }

    override fun showDrProfile(drProfile: DrProfile) {
        // headerBar may be null, in which case the title is skipped but the profile is still
        // bound.
        headerBar?.setupTitle(drProfile.name)

        bindProfile(drProfile)
        (fullTabFragments[0] as DrConfirmMeetingFragment).setFromOffice(drProfile.paymentHandlingHospital)
    }

    override fun showAspiration(
        meetingAspiration: MeetingAspiration,
        specializedDepartment: ArrayList<User.SpecializedDepartment>
    ) {
        // Decides the pager layout. True gives two tabs (confirm and request visit), and false
        // gives only the request-visit tab.
        val hasNew = hasUpcomingFrames(meetingAspiration)
        setupTabs(hasNew)

        // Binds the data to whichever fragment set setupTabs just put in the pager; the safe casts
        // skip binding if a slot holds another type.
        if (hasNew) {
            (fullTabFragments[0] as? DrConfirmMeetingFragment)?.bindAspiration(meetingAspiration)
            (fullTabFragments[1] as? DrRequestVisitFragment)?.bindMeetingAspiration(meetingAspiration, specializedDepartment)
        } else {
            (visitTabFragments[0] as? DrRequestVisitFragment)?.bindMeetingAspiration(meetingAspiration, specializedDepartment)
        }
    }

    override fun onClick(v: View) {
        // Views without a tag are ignored; tags are set only on the buttons built in
        // showDrProfiles.
        val action = v.tag ?: return
        when (action) {
            ProfileAction.CALL -> {
                // Logs with the current user's id, or an empty string when it is null.
                firebaseAnalytics.logEventWithMrId("fa_ap7009_0004", presenter.currentUser.id ?: "")

                presenter.callPhone()
            }
            ProfileAction.MESSAGE -> presenter.startChat()
            ProfileAction.REQUEST_MEETING -> showMeetingOptions()
            ProfileAction.WEB_MEETING -> openWebMeeting(this, presenter.wmRoomRequest)
        }
    }

    private fun showMeetingOptions() {
        // Uses the standard options when the presenter allows a request or visitToSendDocument is
        // false, and the DC variant otherwise. The tapped index is later given to openRequest, so
        // its meaning depends on which array was chosen.
        val option = if (presenter.canRequestMeeting() || presenter.meetingAspiration.visitToSendDocument.not())
            R.array.AP1125_MEETING_OPTIONS
        else
            R.array.AP1125_MEETING_OPTIONS_DC

        val options = ArrayList(resources.getStringArray(option).toList())

        // When the fragment has no context, no dialog appears and the tap does nothing.
        context?.let {
            SelectionCommonDialog.Builder(it)
                .setTitleFromResource(R.string.AP7009_MEETING_OPTIONS_TITLE)
                .setOptions(options)
                .setShowButtons(false)
                .setOnItemClickListener { dialog, position ->
                    dialog.dismiss()
                    // position is the index within the chosen string array.
                    presenter.openRequest(position)
                }
                .build()
                .show()
        }
    }

    override fun showDrProfiles(actions: ArrayList<ProfileAction>, enableCallPhone: Boolean?) {
        // The row is rebuilt from scratch on each call, so buttons from earlier calls are removed
        // first.
        layoutOptionBottom.removeAllViews()
        // For example, two actions with isLoaded() false show the row, while an empty list or
        // isLoaded() true hides it, even though buttons are still added.
        layoutOptionBottom.visibility = if (actions.isNotEmpty() && presenter.isLoaded().not()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Without a context no buttons are built, but the visibility set above still applies.
        context?.apply {
            actions.forEachIndexed { index, action ->
                val actionButton = when (action) {
                    ProfileAction.CALL -> {
                        MrActionButton(
                            this,
                            R.string.AP7009_LBL_20,
                            ContextCompat.getDrawable(this, R.drawable.ic_call_phone)
                        )
                    }
                    ProfileAction.MESSAGE -> {
                        // This branch also records the outcome in the presenter's acceptRequest
                        // flag, which the WEB_MEETING branch reads. If WEB_MEETING comes before
                        // MESSAGE in actions, it sees whatever value was set earlier.
                        if (presenter.getFuncAuthority3().isTrue()) {
                            presenter.setAcceptRequest(true)
                            MrActionButton(
                                this,
                                R.string.AP7009_LBL_21,
                                ContextCompat.getDrawable(this, R.drawable.footer_02)
                            )
                        } else {
                            presenter.setAcceptRequest(false)
                            // Skips this action: no button is added and no listener is set.
                            return@forEachIndexed
                        }
                    }
                    ProfileAction.REQUEST_MEETING -> {
                        // Uses the same authority check as MESSAGE but leaves acceptRequest
                        // unchanged.
                        if (presenter.getFuncAuthority3().isTrue()) {
                            MrActionButton(
                                this,
                                R.string.AP1125_REQUEST_MEETING,
                                ContextCompat.getDrawable(this, R.drawable.footer_01)
                            )
                        } else {
                            return@forEachIndexed
                        }
                    }
                    ProfileAction.WEB_MEETING -> {
                        // Shown only while acceptRequest is set
                        if (presenter.getAcceptRequest()!!) {
                            MrActionButton(
                                this,
                                R.string.COMMON_WEB_MEETING,
                                ContextCompat.getDrawable(this, R.drawable.ic_wm_gray)
                            ).apply {
                                // enableCallPhone is handed directly to setDisabled.
                                setDisabled(enableCallPhone)
                            }
                        } else {
                            return@forEachIndexed
                        }
                    }
                }
                // Width 0 with weight 1 gives each added button an equal share of the row.
                val lParam = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                actionButton.apply {
                    // The index counts positions in actions, not buttons actually added. With
                    // [CALL, MESSAGE] and MESSAGE skipped, CALL still shows its divider.
                    setDividerVisible(index != actions.lastIndex)
                    // onClick reads this tag to decide what the tap does.
                    tag = action
                    setOnClickListener(this@DrProfileContainerFragment)
                }
                layoutOptionBottom.addView(actionButton, lParam)
            }
        }
    }

    override fun showMessage(message: String) {
        // Passes the presenter's message string straight to dialPhone.
        dialPhone(this, message)
    }

    override fun openRoom(room: Room) {
        // A room without an id opens nothing.
        room.id?.let {
            startActivity(
                MessageActivity.createIntent(context, room)
            )
        }
    }

    fun finishWithResult() {
        // With returnsResult false the activity finishes as canceled. Otherwise it returns
        // RESULT_OK with an extra whose key and value are both SearchConstants.hasDataKey.
        if (!returnsResult) {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        } else {
            val resultIntent = Intent().apply {
                putExtra(SearchConstants.hasDataKey, SearchConstants.hasDataKey)
            }
            activity?.setResult(Activity.RESULT_OK, resultIntent)
            activity?.finish()
        }
    }

    /**
     * Keeps frames that are pending (new and not canceled) or fixed, then sorts those starting at
     * or after startDate by the window [startDate, endDate]. With window [S, E], a frame at S+1
     * counts as current, one at E+1 as future, and one at S−1 is dropped. Either list being
     * non-empty returns true, so the split does not change the result.
     */
    private fun hasUpcomingFrames(meetingAspiration: MeetingAspiration): Boolean {
        val meetingFrames = ArrayList<MeetingFrame>()
        val futureFrames = ArrayList<MeetingFrame>()
        val currentFrames = ArrayList<MeetingFrame>()

        meetingAspiration.meetingFrames?.filter {
            // Statuses are compared against resource strings, so the server values must match
            // those strings exactly.
            isPendingFrame(it) || it.status == AppResources.getString2(R.string.AP1125_STATUS_FIXED)
        }?.let {
            meetingFrames.addAll(it)
        }

        val currentDate = DateUtils3.currentDate()
        val startDate = DateUtils3.startDate(currentDate)
        val endDate = DateUtils3.endDate(currentDate)

        meetingFrames.forEach {
            // A null start becomes 0L, so the frame falls before any positive startDate and is
            // dropped.
            if ((it.start?.time ?: 0L) >= startDate.time) {
                if (endDate.time >= (it.start?.time ?: 0L)) {
                    currentFrames.add(it)
                } else {
                    futureFrames.add(it)
                }
            }
        }

        return currentFrames.isNotEmpty() || futureFrames.isNotEmpty()
    }

    private fun isPendingFrame(meetingFrame: MeetingFrame) : Boolean {
        // A frame is pending only when its status is new and its apply status is not canceled.
        return meetingFrame.applyStatus != AppResources.getString2(R.string.AP1125_APPLY_STATUS_CANCELED) &&
                meetingFrame.status == AppResources.getString2(R.string.AP1125_STATUS_NEW)
    }

    private fun bindProfile(drProfile: DrProfile) {
        // An invalid account shows a deleted placeholder and none of the profile's own fields.
        if (drProfile.accountInvalid) {
            showDeletedAccount()
        } else {
            avatar.loadAvatarImage(drProfile.officeUserId, drProfile.imageUrl,
                lastName = drProfile.lastName, avatarContainer = vAvatarContainer)

            userName.setTextValue(drProfile.name)
            officeName.setTextValue(drProfile.office)
        }
    }

    private fun showDeletedAccount() {
        vAvatarContainer?.hide()
        // Clears any Glide request still in flight on the avatar, so a late load cannot overwrite
        // the gray placeholder.
        Glide.with(avatar).clear(avatar)
        avatar.setImageResource(R.drawable.thumb_user_gray)
        userName.setTextValue(getString(R.string.COMMON_MR_DELETED))
        officeName.visibility = View.GONE
        iv2Profile.visibility = View.GONE
        // Turns off clicks on this view for the deleted account.
        view2Profile.isClickable = false
    }

    /**
     * Installs a new adapter on each call but reuses the same fragment instances from the list
     * fields.
     */
    private fun setupTabs(hasNew: Boolean) {
        val itemTabBarNoDividerLayoutId = R.layout.item_tab_bar_no_divider

        if (hasNew) {
            // Setup view pager
            pager.let {
                // childFragmentManager is used because the pages are nested inside this fragment.
                it.adapter = FragmentListPagerAdapter(childFragmentManager, fullTabFragments)
            }

            // Set custom View
            tabLayout.let {
                // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views
                // must be set after this call.
                it.setupWithViewPager(pager)
                val tabOne = it.getTabAt(0)
                if (tabOne != null) {
                    val customView = ItemTabBar(it.context, itemTabBarNoDividerLayoutId).apply {
                        setData(getStringRes(R.string.AP1125_TITLE_TAB_VISIT_NEW), false)
                    }
                    tabOne.customView = customView
                }

                val tabTwo = it.getTabAt(1)
                if (tabTwo != null) {
                    val customView = ItemTabBar(it.context, itemTabBarNoDividerLayoutId).apply {
                        setData(getStringRes(R.string.AP1125_TITLE_TAB_REQUEST_VISIT), false)
                    }
                    tabTwo.customView = customView
                }
            }

            // Set Tab default
            if (presenter.position != 0) {
                // Position 0 is already current after the adapter is set, so only other pages need
                // a jump, done without animation. The single-tab branch ignores position.
                pager.setCurrentItem(presenter.position, false)
            }
        } else {
            // Setup view pager
            pager.let {
                // With one page, the tab bar shows only the request-visit title.
                it.adapter = FragmentListPagerAdapter(childFragmentManager, visitTabFragments)
            }

            // Set custom View
            tabLayout.let {
                it.setupWithViewPager(pager)
                val tabOne = it.getTabAt(0)
                if (tabOne != null) {
                    val customView = ItemTabBar(it.context, itemTabBarNoDividerLayoutId).apply {
                        setData(getStringRes(R.string.AP1125_TITLE_TAB_REQUEST_VISIT), false)
                    }
                    tabOne.customView = customView
                }
            }
        }
    }
}
