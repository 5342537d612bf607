/*
 * Hosts a two-page pager, with a profile tab (ZalleNoFragment) and a drug tab
 * (MrSalesDrugFragment), above a bottom bar of action buttons, all driven by
 * ZalleNoContainerPresenter. Once the view exists, the tabs are tied to the pager. The activity
 * intent's ids and flags are then read and passed to presenter.loadMeetingProfile. The presenter
 * replies through the show callbacks, which send profile and drug data into the two tab fragments
 * and build the bottom buttons. Each button carries a MeetingAction tag that onClick turns back
 * into a presenter call. finishWithResult tells the calling activity whether a meeting request was
 * sent from the profile tab.
 */
package jp.syvemex.app.presentation.fragment.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.constants.SearchConstants
import app.di.FragmentNavigator
import app.meeting4.PrefectureGroup
import app.zalleno.ZalleNoContainerPresenter
import app.util.logEventWithMrId
import app.view.contract.ZalleNoContainerView

import butterknife.BindView

import com.google.android.material.tabs.TabLayout

import adapter.FragmentListPagerAdapter

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.openWebMeeting
import jp.syvemex.app.common.extension.dialPhone
import jp.syvemex.app.common.extension.isTrue
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.MrUserPermission
import jp.syvemex.app.domain.model.meeting.MeetingRequestOrigin
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.mr.RequestMeetingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.model.ItemTabBar
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.MrActionButton
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

class ZalleNoContainerFragment : BaseFragment(), ZalleNoContainerView, View.OnClickListener {

    @Inject
    lateinit var presenter: ZalleNoContainerPresenter

    /**
     * Set in initData from the MR_ID_DATA extra, or an empty string when it is missing. onClick
     * uses it as the id in the call analytics event; the buttons only exist after initData has
     * run.
     */
    private lateinit var mrId: String

    @BindView(R.id.pager)
    lateinit var pager: ViewPager

    @BindView(R.id.layout_option_bottom)
    lateinit var layoutOptionBottom: LinearLayout

    @BindView(R.id.tab_layout)
    lateinit var tabLayout: TabLayout
    /**
     * Only meetingRequestListener sets this to true, and nothing here sets it back. It picks
     * RESULT_OK over RESULT_CANCELED in finishWithResult.
     */
    private var requestSent : Boolean = false
    /**
     * Still false when tabFragments is built at construction; initData later overwrites it from
     * the intent.
     */
    private var fromSideMenu = false

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showZalleNoContainer(this)
    }

    private val meetingRequestListener = object : ZalleNoFragment.ClickListener {
        override fun onClick() {
            requestSent = true
        }
    }
    /**
     * The bottom bar shows only when presenter.funcAuthority is true and the profile is not
     * blocked. For example, funcAuthority true with isBlocked true hides it.
     */
    private val bottomVisibilityListener = object : ZalleNoFragment.BlockStatusListener {
        override fun onStatusChanged(isBlocked: Boolean) {
            if (presenter.funcAuthority.isTrue() && !isBlocked)
                layoutOptionBottom.visibility = View.VISIBLE
            else
                layoutOptionBottom.visibility = View.GONE
        }
    }

    /**
     * Both tabs are built eagerly when the fragment is constructed. Index 0 is the profile tab and
     * index 1 the drug tab; showZalleNoDetail, showZalleNo, initData and the tab titles in
     * initView all rely on this order.
     */
    private val tabFragments: List<Fragment> = listOf(
            ZalleNoFragment.newInstance(meetingRequestListener, bottomVisibilityListener, fromSideMenu),
            MrSalesDrugFragment.newInstance(fromSideMenu)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy so it stops calling back into this
        // fragment.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_mr_profile_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setVisibility(View.VISIBLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // Back goes through finishWithResult, so the caller always gets a result code.
        headerBar.setNavigationOnClickListener { finishWithResult() }
        headerBar.inflateMenu(R.menu.mr_profile)
        // Menu item clicks are consumed and do nothing.
        headerBar.setOnMenuItemClickListener { item ->
            true
        }
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun showZalleNoTitle(title: String) {
        headerBar?.setTitleText(title ?: "")
    }

    override fun showZalleNoDetail(zalleNo: MrUserPermission, prefectureGroup: PrefectureGroup?) {
        val fragment = tabFragments[0] as? ZalleNoFragment
        fragment?.loadProfile(zalleNo, presenter.loading, prefectureGroup)
    }

    override fun showZalleNo(zalleNo: MrUserPermission) {
        val fragment = tabFragments[1] as? MrSalesDrugFragment
        // Null drugs become an empty list, so the drug tab always gets a list.
        fragment?.loadDrugs(zalleNo.drugs ?: emptyList())
    }

    /**
     * Builds a meeting request from the MR's data and the current user, then opens
     * RequestMeetingActivity. When mrData is null, the MR fields stay null, and visibleMeeting and
     * isHandling fall back to false.
     */
    override fun showZalleNoUser(zalleNo: MrUserPermission, user: User, type: Int) {
        val requestMeeting = MeetingRequestOrigin()
        requestMeeting.name = zalleNo.mrData?.name
        requestMeeting.dr = user.id
        requestMeeting.mr = zalleNo.mrData?.id
        requestMeeting.mrOfficeId = zalleNo.mrData?.officeId
        requestMeeting.drOfficeId = user.officeId
        requestMeeting.industryType = zalleNo.mrData?.industryType
        requestMeeting.visibleMeeting = zalleNo.visibleMeeting1018 ?: false
        requestMeeting.typeMeeting = type
        requestMeeting.phoneNo = zalleNo.mrData?.mobilePhoneNo
        RequestMeetingActivity.start(context, requestMeeting, type, false, isHandling = zalleNo.mrData?.paymentHandlingHospital ?: false)
    }

    override fun showMrMessage(phoneNumber: String) {
        dialPhone(phoneNumber)
    }

    override fun openMrRoom(room: Room) {
        // A room without an id is ignored, and no chat screen opens.
        if (room.id != null) {
            MessageActivity.createIntent(context, room).let {
                startActivity(it)
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) showProgress() else dismissProgress()
    }

    override fun onClick(v: View) {
        val action = v.tag
        // Enum constants are singletons, so comparing the tag by identity matches the
        // MeetingAction set in showMrProfiles. A call click logs the analytics event with mrId
        // before asking the presenter to place the call.
        if (action === MeetingAction.CALL) {
            firebaseAnalytics.logEventWithMrId("fa_ap7009_0004",mrId)
            presenter.onPhoneClicked()
        } else if (action === MeetingAction.MESSAGE) {
            presenter.onCallClicked()
        } else if (action === MeetingAction.REQUEST_MEETING){
            // When settingShareInfo is true and settingRequestMeeting is false, option 1 is sent
            // straight to the presenter without a dialog. Any other combination, including a null
            // mrData, shows the options dialog, and the index the user picks is sent instead.
            val visibleRequestMeeting = presenter.mZalleNo.mrData?.settingShareInfo == true && presenter.mZalleNo.mrData?.settingRequestMeeting == false
            if (visibleRequestMeeting) {
                presenter.onProfileActionClicked(1)
            } else {
                showRequestOptions()
            }
        }else if (action === MeetingAction.WEB_MEETING){
            openWebMeeting(this, presenter.roomRequest)
        }
    }

    /**
     * When requestSent is true, the activity finishes with RESULT_OK and an extra whose key and
     * value are both SearchConstants.hasDataKey. Otherwise it finishes with RESULT_CANCELED and no
     * data.
     */
    fun finishWithResult() {
        if (!requestSent) {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        } else {
            val intent = Intent().apply {
                putExtra(SearchConstants.hasDataKey, SearchConstants.hasDataKey)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * The lazy load reads the string array the first time the dialog opens, when the fragment is
     * attached and resources are available.
     */
    private val meetingOptions: ArrayList<String> by lazy {
        val options: Array<String> = resources.getStringArray(R.array.AP7009_MEETING_OPTIONS)
        ArrayList(options.toList())
    }

    private fun initView() {
        pager.adapter = FragmentListPagerAdapter(childFragmentManager, tabFragments)
        // setupWithViewPager creates one tab per adapter page, so tabs 0 and 1 exist before their
        // custom views are set. The titles follow the tabFragments order.
        tabLayout.setupWithViewPager(pager)
        tabLayout.getTabAt(0)?.customView = ItemTabBar(tabLayout.context, R.layout.item_tab_bar_no_divider).also {
            it.setData(getString(R.string.AP7009_TAB_TITLE), false)
        }
        tabLayout.getTabAt(1)?.customView = ItemTabBar(tabLayout.context, R.layout.item_tab_bar_no_divider).also {
            it.setData(getString(R.string.AP7010_TAB_TITLE), false)
        }
    }


    /**
     * Shows a dialog without buttons; tapping an option closes it and passes the option's index to
     * the presenter. Nothing happens if the fragment has no context.
     */
    private fun showRequestOptions() {
        context?.let {
            SelectionCommonDialog.Builder(it)
                    .setTitleFromResource(R.string.AP7009_MEETING_OPTIONS_TITLE)
                    .setOptions(meetingOptions)
                    .setShowButtons(false)
                    .setOnItemClickListener { dialog, selection ->
                        dialog.dismiss()
                        presenter.onProfileActionClicked(selection)
                    }
                    .build()
                    .show()
        }
    }

    private fun initData() {
        mrId = activity?.intent?.getStringExtra("MR_ID_DATA") ?: ""
        val officeId = activity?.intent?.getStringExtra("OFFICE_ID_DATA")
        val officeUserId = activity?.intent?.getStringExtra("OFFICE_USER_ID_DATA")
        val containerType = activity?.intent?.getStringExtra("CONTAINER_TYPE")
        // Loading is true only when CONTAINER_TYPE exactly matches that string. This flag hides
        // the bottom bar in showMrProfiles and is passed to the profile tab's loadProfile.
        presenter.loading = containerType == "CONTAINER_TYPE_AP2XXX_OR_AP3XXX"
        // The tab fragments were created while fromSideMenu was still false, so the value read
        // here is pushed to them through their setters.
        fromSideMenu = activity?.intent?.getBooleanExtra("IS_FROM_SIDE_MENU", false) ?: false

        (tabFragments[0] as? ZalleNoFragment)?.setFirstLoadFlag(fromSideMenu)
        (tabFragments[1] as? MrSalesDrugFragment)?.setSelectable(fromSideMenu)

        // The load is started last, after the loading flag and the tab flags are set, so the
        // callbacks see them.
        presenter.loadMeetingProfile(mrId, officeId, officeUserId)
    }

    /**
     * Builds one weighted button per action the presenter allows and shows the bar only when
     * buttons are meaningful.
     */
    override fun showMrProfiles(actions: List<MeetingAction>, isRequestMeetingSent: Boolean, isBlockMR: Boolean?) {
        // For example, actions [CALL] with no request sent and loading false shows the bar; any
        // sent request or loading state hides it.
        layoutOptionBottom.visibility = if (actions.isNotEmpty() && !isRequestMeetingSent && !presenter.loading) View.VISIBLE else View.GONE
        val height = LinearLayout.LayoutParams.MATCH_PARENT
        val weight = 1F
        context?.let {
            for ((index, action) in actions.withIndex()) {
                val view = when (action) {
                    MeetingAction.CALL -> {
                        MrActionButton(it, R.string.AP7009_LBL_20, ContextCompat.getDrawable(it, R.drawable.ic_call_phone))
                    }
                    MeetingAction.MESSAGE -> {
                        // MESSAGE is skipped when the user lacks funcAuthority and no room exists
                        // yet. This branch also sets webMeetingFlag, which the WEB_MEETING branch
                        // reads later in the same loop.
                        if (!presenter.funcAuthority.isTrue() && !presenter.mZalleNo.existedRoom!!) {
                            presenter.webMeetingFlag = false
                            continue
                        } else {
                            presenter.webMeetingFlag = true
                            MrActionButton(it, R.string.AP7009_LBL_21, ContextCompat.getDrawable(it, R.drawable.footer_02))
                        }
                    }
                    MeetingAction.REQUEST_MEETING -> {
                        if (presenter.funcAuthority.isTrue())
                            MrActionButton(it, R.string.AP7009_LBL_22, ContextCompat.getDrawable(it, R.drawable.footer_01))
                        else
                            continue
                    }
                    MeetingAction.WEB_MEETING -> {
                        // The web meeting button depends on the flag left by a MESSAGE entry
                        // earlier in actions, so the order of actions matters. The button is
                        // disabled according to isBlockMR.
                        if(presenter.webMeetingFlag!!) {
                            val webMeeting = MrActionButton(it, R.string.COMMON_WEB_MEETING, ContextCompat.getDrawable(it, R.drawable.ic_wm_gray)).apply {
                                setDisabled(isBlockMR)
                            }
                            webMeeting
                        } else {continue}
                    }
                }
                // Zero width with weight 1 makes every added button share the bar's width equally.
                val params = LinearLayout.LayoutParams(0, height, weight)
                // The index counts every entry in actions, including skipped ones; the divider is
                // hidden only on the button built from the last entry.
                view.setDividerVisible(index != actions.lastIndex)
                // onClick reads this tag to choose the presenter call.
                view.tag = action
                view.setOnClickListener(this)
                layoutOptionBottom.addView(view, params)
            }
        }
    }

    /**
     * Tags the bottom bar buttons. The presenter supplies them in the order they are laid out.
     */
    enum class MeetingAction {
        CALL,
        MESSAGE,
        REQUEST_MEETING,
        WEB_MEETING
    }
}
