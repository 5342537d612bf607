/*
 * Shows the side menu and turns the presenter's callbacks into screens and row redraws. onCreate
 * attaches the fragment and asks for the data, and onDestroy detaches it. onViewCreated picks the
 * adapter by prMgtEnabled, then starts the presenter's passcode, news and approval subscriptions.
 * Most ChatView callbacks open one activity each. The rest redraw one row, found by its menu type
 * in whichever list is shown, passing a payload. The passcode switch goes out to
 * PasscodeSettingActivity and comes back in onActivityResult.
 */
package jp.syvemex.app.presentation.fragment

import adapter.MenuAdapter
import adapter.MenuPrAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.change.MenuItem2
import app.content.change.MenuItem3
import app.di.FragmentNavigator
import app.group.contents.MenuPresenter
import app.meeting4.AnnouncementCard
import app.util.AppEnvironment
import callback.ChatView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.sendMail
import jp.syvemex.app.domain.model.chat.request.PostApprovalStatus
import jp.syvemex.app.presentation.QRCodeReaderHandlingActivity
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.activity.common.AboutCalmelioActivity
import jp.syvemex.app.presentation.activity.common.HospitalInfoContainerActivity
import jp.syvemex.app.presentation.activity.common.EventLogActivity
import jp.syvemex.app.presentation.activity.common.HowtoActivity
import jp.syvemex.app.presentation.activity.common.InfoListActivity
import jp.syvemex.app.presentation.activity.common.InnerStaffListActivity
import jp.syvemex.app.presentation.activity.common.NotifyMailSettingActivity
import jp.syvemex.app.presentation.activity.common.PasscodeSettingActivity
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import jp.syvemex.app.presentation.activity.group.MrAcceptActivity
import jp.syvemex.app.presentation.activity.reception.ListHospitalActivity
import jp.syvemex.app.presentation.activity.reception.MeetingCheckOutActivity
import jp.syvemex.app.presentation.widget.ModalDialog

/**
 * The side menu: its menu list and the row that opens the QR invitation of the user's office.
 * The component fills the presenter (SideMenuFragmentInjector sets the same field) and
 * SideMenuFragment_ViewBinding binds the views. The presenter builds the rows (the PR-management
 * list for a PR_MGT user, the plain one otherwise), takes the rows' taps as the adapters' listener
 * and calls back here, through ChatView, to open each row's screen or redraw a row.
 */
class SideMenuFragment : BaseFragment(), ChatView {

    /**
     * Must be set before onCreate, which calls attachView and getRepos on it.
     */
    lateinit var presenter: MenuPresenter

    @JvmField
    var rvMenu: RecyclerView? = null

    override fun inject(navigator: FragmentNavigator) {
        navigator.showSideMenu(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching first lets the results of getRepos reach this fragment's callbacks.
        presenter.attachView(this)
        presenter.getRepos()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(R.layout.fragment_side_menu, includeToolbar = false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvMenu?.layoutManager = LinearLayoutManager(context)
        // prMgtEnabled picks the adapter here and also decides which list updateRow and
        // showChatRequest search, so all three follow the same list.
        rvMenu?.adapter = if (presenter.prMgtEnabled) {
            MenuPrAdapter(context, presenter.getPrMgtMenuItemsList(), presenter)
        } else {
            MenuAdapter(requireContext(), presenter.getPlainMenuItemsList(), presenter)
        }
        // These start after the adapter is set, because updateRow does nothing while rvMenu has no
        // adapter.
        presenter.subscribePassCodeState()
        presenter.subscribeTopNews()
        presenter.syncApproveState()
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy, pairing with attachView in onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the passcode-setting request is handled; any other request code is ignored here.
        if (requestCode != REQUEST_PASS_CODE_SETTING) return
        // RESULT_OK means a passcode was set, so the lock is switched on. Any other result, such
        // as backing out, goes to onPassCodeStateChangedListener with false.
        if (resultCode == Activity.RESULT_OK) presenter.setPassCodeState2(true) else presenter.onPassCodeStateChangedListener(false)
    }

    fun onInviteQRClick() {
        startActivity(
            QRCodeInvitationActivity.createIntent(
                context,
                AppEnvironment.instance.getApplication().getCurrentUser()?.officeId ?: ""
            )
        )
    }

    /** Redraws the row of the given type (its type in the plain list, and in the PR-management list). */
    private fun updateRow(plainType: Int, prMgtType: Int, payload: Any? = null) {
        // Each lookup returns a pair: first the row's index, second its item. A type absent from
        // the shown list gives null, and nothing is redrawn.
        val index = if (presenter.prMgtEnabled) presenter.findPrMgtMenuItemIndex(prMgtType)?.first
        else presenter.findMenuItemIndex(plainType)?.first
        // With a payload the adapter can bind only the changed part of the row; with null the
        // whole row is rebound.
        index?.let { rvMenu?.adapter?.notifyItemChanged(it, payload) }
    }

    /**
     * position is used as a string resource id, not as a list position.
     */
    override fun getChatLabel(position: Int): String = getString(position)

    /** The user row's contract and payment state arrived. */
    override fun showChatLoading() = updateRow(MenuItem2.PROFILE, MenuItem3.PROFILE)

    override fun showChatDetail(card: AnnouncementCard) {
        val context = context ?: return
        // The shown card is recorded on the application, and the lambda handed to the dialog calls
        // presenter.readAllModalNew.
        AppEnvironment.instance.getApplication().setCurrentModal(card)
        ModalDialog.fromModal(context, card) { presenter.readAllModalNew() }.show()
    }

    override fun showChatMessage(title: String?, name: String?, text: String?) {
        // A null title returns before anything starts, so no screen opens; text goes in as
        // officeUserId.
        startActivity(ZalleNoContainerActivity.createIntent(context, title ?: return, name, officeUserId = text, isFromSideMenu = true))
    }

    override fun showChatPending() = startActivity(InnerStaffListActivity.createIntent(context))

    override fun showChatTyping() = startActivity(QRCodeReaderHandlingActivity.newIntent(context))

    override fun showChatArchived() = startActivity(ListHospitalActivity.createIntent(context))

    /**
     * Unlike the others, this uses requireContext, which throws when the fragment is not attached
     * instead of passing a null context.
     */
    override fun showChatError() = startActivity(MeetingCheckOutActivity.createIntent(requireContext()))

    override fun showChatDone() = onInviteQRClick()

    override fun showChatNew() = startActivity(Intent(context, InfoListActivity::class.java))

    override fun showChatOffline() = startActivity(HospitalInfoContainerActivity.createIntent(context, 0))

    override fun showChatHidden() = startActivity(MrAcceptActivity.createIntent(context, 0))

    override fun showChatOnline() = startActivity(Intent(context, NotifyMailSettingActivity::class.java))

    override fun showChatPinned() = startActivity(Intent(context, HowtoActivity::class.java))

    /**
     * Composes a mail whose body is the given title.
     */
    override fun showChatName(title: String) = sendMail(body = title)

    override fun showChatSettings() = startActivity(Intent(context, AboutCalmelioActivity::class.java))

    override fun toggleProgress() = logout(true)

    override fun showChatEmpty() = startActivity(Intent(context, EventLogActivity::class.java))

    /** No address of the website is known to the app. */
    override fun showChatRetry() {}

    /** Switching the lock on asks for the new passcode first; switching it off needs nothing. */
    override fun showChatMuted() {
        if (AppEnvironment.instance.getApplication().isPassCodeEnabled()) {
            presenter.setPassCodeState2(false)
        } else {
            // The passcode screen's answer comes back to onActivityResult under
            // REQUEST_PASS_CODE_SETTING.
            startActivityForResult(Intent(context, PasscodeSettingActivity::class.java), REQUEST_PASS_CODE_SETTING)
        }
    }

    override fun showChatUnread() {}

    override fun showChatFailed() = updateRow(MenuItem2.PASS_CODE_LOCK, MenuItem3.PASS_CODE_LOCK, "PAYLOAD_PASS_CODE_STATE")

    override fun showChatRead() = updateRow(MenuItem2.ICON, MenuItem3.ICON, "PAYLOAD_ICON_STATE")

    override fun showChatCount(count: Int) = updateRow(MenuItem2.ANNOUNCEMENT_FROM_DR_JOY, MenuItem3.ANNOUNCEMENT_FROM_DR_JOY, "PAYLOAD_INFO_LIST")

    override fun showChatScroll() {}

    override fun showChatSent() {}

    override fun showChatRequest(status: PostApprovalStatus?) {
        // A null status, or a null newPostTotal, counts as 0.
        val count = status?.newPostTotal ?: 0
        // The count is written into the row's item before the redraw below, so the rebind reads
        // the new total. An item of another class is left unchanged.
        if (presenter.prMgtEnabled) {
            (presenter.findPrMgtMenuItemIndex(MenuItem3.REQUEST_MANAGER)?.second as? MenuItem3.RequestMenuItem)?.requestTotalCount = count
        } else {
            (presenter.findMenuItemIndex(MenuItem2.REQUEST_MANAGER)?.second as? MenuItem2.RequestMenuItem)?.requestTotalCount = count
        }
        updateRow(MenuItem2.REQUEST_MANAGER, MenuItem3.REQUEST_MANAGER, "PAYLOAD_INFO_LIST")
    }

    companion object {
        /**
         * This code only needs to differ from the other request codes this fragment starts
         * activities with; onActivityResult compares against it.
         */
        private const val REQUEST_PASS_CODE_SETTING = 5001
    }
}
