/*
 * Lists the meetings for a check-out, lets the user add meetings on another screen or remove them
 * after a confirmation dialog, and submits the check-out either directly or through a QR code
 * screen. The presenter is attached in onCreate and holds the meeting data and the hospital; this
 * fragment calls it to load, add, remove and submit. The overrides showMeetings and onShow redraw
 * the list and switch to the success view. Results from other screens arrive in onActivityResult
 * under request codes 2 and 123, and stored boolean preferences decide whether the QR error link
 * is shown and which check-out path is taken.
 */
package jp.syvemex.app.presentation.fragment.reception

import app.reception.view.Injectable

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.DateFormatter
import app.util.getBooleanPref
import app.util.removePref
import app.util.setBooleanPref

import butterknife.BindView
import butterknife.OnClick

import java.util.Calendar
import java.util.Locale

import jp.syvemex.app.R
import jp.syvemex.app.common.ApplicationStateObserver
import jp.syvemex.app.common.extension.checkAndRegister
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.activity.reception.CheckOutQrCodeActivity
import jp.syvemex.app.presentation.activity.reception.CreateMeetingActivity
import jp.syvemex.app.presentation.activity.reception.QrCodeErrActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

import reception.MeetingCheckOutPresenter

import app.di.FragmentNavigator

import app.adapter.MeetingListAdapter

class MeetingCheckOutFragment : BaseFragment(), Injectable {

    companion object {}

    /**
     * Must be set before onCreate, because onCreate attaches this fragment to it.
     */
    lateinit var presenter: MeetingCheckOutPresenter

    @BindView
    lateinit var rootLayout: RelativeLayout

    @BindView
    lateinit var tvNameHospital: TextView

    @BindView
    lateinit var rlViewSuccess: RelativeLayout

    @BindView
    lateinit var tvNameHospitalSuccess: TextView

    @BindView
    lateinit var tvDate: TextView

    @BindView
    lateinit var rcvListMeetingCheckOut: RecyclerView

    @BindView
    lateinit var btnCheckOut: Button

    @BindView
    lateinit var cbConfirmMeeting: CheckBox

    @BindView
    lateinit var layoutCheckbox: LinearLayout

    @BindView
    @JvmField
    var tvLinkQrCheckOut: TextView? = null

    private lateinit var listMeetingCheckOutAdapter: MeetingListAdapter

    /**
     * Holds the delayed finishRunnable posted by onShow, so onDestroy can cancel it.
     */
    private val handler = Handler()

    // Closes the screen a moment after the check-out success view is shown.
    private val finishRunnable = Runnable { activity?.finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here comes before onViewCreated, which reads presenter.meetings and starts the
        // load.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_meeting_check_out, includeToolbar = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending finish, so the activity is not finished after this fragment is
        // destroyed.
        handler.removeCallbacks(finishRunnable)
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        refreshData()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showMeetingCheckOut(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData because showMeetings uses the lateinit adapter, which
        // would throw if a load result came back before the adapter existed.
        initView()
        initData()
        setupWaitingMasterData()
    }

    private fun initView() {
        // The value the adapter passes to the lambda goes unchanged through confirmRemoveMeeting
        // to presenter.removeMeeting.
        listMeetingCheckOutAdapter = MeetingListAdapter { position ->
            confirmRemoveMeeting(position)
        }
        with(rcvListMeetingCheckOut) {
            layoutManager = LinearLayoutManager(context)
            adapter = listMeetingCheckOutAdapter
        }
        // Shows any meetings the presenter already holds while the new load runs.
        listMeetingCheckOutAdapter.replaceMeetings(presenter.meetings)

        // With no context or no stored value the result is false, so the link stays hidden.
        tvLinkQrCheckOut?.setVisible(context?.getBooleanPref("KEY_SHOW_LINK_QR_ERR") ?: false)
    }

    private fun initData() {
        // With no context nothing is loaded.
        context?.let { presenter.resetAndLoad(it) }
    }

    override fun isRefreshable(): Boolean = true

    private fun refreshData() {
        initData()
    }

    @OnClick
    fun goToScreenAddMeeting() {
        val context = context
        if (context != null) {
            // Request code 2 routes the result to the branch in onActivityResult that adds the
            // created meeting.
            val intent = CreateMeetingActivity.createIntent(context, presenter.hospitalMeeting, 2)
            startActivityForResult(intent, 2)
        }
    }

    @OnClick
    fun checkConfirmMeeting() {
        // The click handler toggles the box itself, and the button is enabled only while the box
        // is checked.
        cbConfirmMeeting.isChecked = !cbConfirmMeeting.isChecked
        btnCheckOut.isEnabled = cbConfirmMeeting.isChecked
    }

    @OnClick
    fun onClickCheckOut() {
        // True sends the user to the QR screen with code 123; otherwise the check-out is submitted
        // at once with no message.
        if (context?.getBooleanPref("KEY_SHOW_QR_CODE_CHECK_OUT") == true) {
            val intent = CheckOutQrCodeActivity.createIntent(context, presenter.hospitalMeeting)
            startActivityForResult(intent, 123)
        } else {
            presenter.submitVisitations()
        }
    }

    @OnClick
    fun onClickLinkQr() {
        // Uses the same code 123 as the QR check-out screen, so both results go through the same
        // branch.
        val intent = QrCodeErrActivity.createIntent(context)
        startActivityForResult(intent, 123)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        with(headerBar) {
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { activity?.finish() }
            inflateMenu(R.menu.search_mr)
            setMenuLayout(0, R.layout.view_menu_checkin)
            updateHeaderBarIfNeeded(headerBar)
        }
    }

    override fun showMeetings(meetings: ArrayList<Meetings>, reload: Boolean) {
        listMeetingCheckOutAdapter.replaceMeetings(meetings)
        // With an empty list the checkbox row cannot be tapped and the box is forced off. For
        // example, if the box is checked and the list becomes empty, it is unchecked and the
        // button disabled; if meetings come back, it stays unchecked until tapped again.
        layoutCheckbox.isClickable = meetings.isNotEmpty()
        cbConfirmMeeting.isChecked = cbConfirmMeeting.isChecked && meetings.isNotEmpty()
        btnCheckOut.isEnabled = cbConfirmMeeting.isChecked

        tvNameHospital.text = presenter.hospitalMeeting.officeName
        rootLayout.setVisible(true)

        // reload starts a fresh resetAndLoad through refreshData.
        if (reload) {
            refreshData()
        }
    }

    override fun onShow() {
        showSuccessScreen()
        // The success view stays up for 2000 ms before finishRunnable finishes the activity.
        handler.postDelayed(finishRunnable, 2000)
        activity?.checkAndRegister { }
        observeApplicationState()
    }

    private fun observeApplicationState() {
        calmelioApplication().ApplicationStateObserver(this) { }
    }

    private fun showSuccessScreen() {
        // Hides the toolbar so only the success view is shown.
        headerBar?.setVisible(false)
        tvDate.text = DateFormatter.getDateFormat(getString(R.string.MONTH_DATE_FORMAT_TIME_2_PR), Locale.JAPAN)
                .format(Calendar.getInstance().time)
        tvNameHospitalSuccess.text = presenter.hospitalMeeting.officeName
        rlViewSuccess.setVisible(true)

        // Once check-out succeeds, the reception status is posted as false and the stored
        // reception data is cleared.
        calmelioApplication().getReceptionStatus().postValue(false)
        calmelioApplication().setReceptionData(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cancelled results and results without an intent are ignored for both request codes.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    presenter.addCreatedMeeting(intent.extras)
                }
                123 -> {
                    val isBackToScreenQr = intent.getBooleanExtra("KEY_BACK_SCREEN_QR_CODE", false)
                    // When the QR screen asks to come back, the link is shown and the preference
                    // is saved, so initView shows it next time. Otherwise the check-out is
                    // submitted with the returned message (empty if absent), and the preference is
                    // removed so the link starts hidden.
                    if (isBackToScreenQr) {
                        tvLinkQrCheckOut?.setVisible(isBackToScreenQr)
                        context?.setBooleanPref("KEY_SHOW_LINK_QR_ERR", isBackToScreenQr)
                    } else {
                        presenter.submitVisitations(intent.getStringExtra("KEY_MESSAGE_ERR").orEmpty())
                        context?.removePref("KEY_SHOW_LINK_QR_ERR")
                    }
                }
            }
        }
    }

    private fun confirmRemoveMeeting(meetingId: Int) {
        // With no context no dialog is shown and nothing is removed.
        context?.run {
            CommonAlertDialog(this, 2)
                    .setContentRes(R.string.AP1133_MESSAGE_REMOVE)
                    .setCancelLabelRes(R.string.COMMON_BTN_NOT_OK)
                    .setCancelListener { dialog ->
                        dialog.dismiss()
                    }
                    .setYesListener { dialog ->
                        presenter.removeMeeting(meetingId)
                        // The meeting is removed only on the Yes button; cancel just closes the
                        // dialog.
                        dialog.dismiss()
                    }
                    .show()
        }
    }
}
