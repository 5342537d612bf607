/*
 * Shows a list of hospitals for visitor check-in and sends the user on to the next check-in screen
 * when a row is tapped. The injected presenter is attached in onCreate, and loadHospitalMeetings
 * runs on first display, on the reload button and on pull-to-refresh. Results come back through
 * the ListHospitalView callbacks, which fill the adapter or start a QR, temperature, meeting
 * check-in or meeting-creation activity. A row tap first stores the row's QR and display flags in
 * preferences, then either opens the QR screen directly or asks the presenter for meeting details.
 * An ElectronicCardEvent from the event bus replaces the host activity with the electronic card
 * screen.
 */
package jp.syvemex.app.presentation.fragment.reception

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.util.AppEnvironment
import app.util.setBooleanPref
import app.util.setStringPref

import app.di.FragmentNavigator

import butterknife.BindView
import butterknife.OnClick

import event.ElectronicCardEvent

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setHidden
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.activity.reception.CheckInQrCodeActivity
import jp.syvemex.app.presentation.activity.reception.CreateMeetingActivity
import jp.syvemex.app.presentation.activity.reception.ElectronicCardActivity
import jp.syvemex.app.presentation.activity.reception.MeetingCheckInActivity
import jp.syvemex.app.presentation.activity.reception.TemperatureActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.reception.view.ListHospitalView
import reception.HospitalMeetingPresenter
import app.adapter.HospitalListAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListHospitalFragment : BaseFragment(), ListHospitalView {
    @Inject
    lateinit var presenter: HospitalMeetingPresenter

    private lateinit var listHospitalAdapter: HospitalListAdapter

    @BindView(R.id.tv_err_check_in)
    lateinit var tvErrCheckIn: TextView

    @BindView(R.id.rcv_list_hospital)
    lateinit var rcvListHospital: RecyclerView

    @BindView(R.id.ln_sign_in)
    lateinit var lnSignIn: LinearLayout

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showListHospital(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)
        // Subscribes this fragment so goToScreenElectronicCard can receive ElectronicCardEvent.
        registerEventBus()
    }

    override fun onResume() {
        super.onResume()
        // Empties the presenter's meetings list each time the screen returns to the foreground.
        presenter.getMeetings().clear()
    }

    override fun onDestroy() {
        // Detaches before super so the presenter holds no reference to a destroyed view.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Builds the check-in error text with a bold, coloured, tappable range that opens a web page.
     */
    private fun setupErrorMessage() {
        val stringErr = AppEnvironment.instance.getString(R.string.AP1136_ERR)
        val spannableString = SpannableString(stringErr)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openUrlFromFragment(
                    AppEnvironment.instance.getWebBaseUrlAlt() + getString(R.string.AP1132_URL_RE0004)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link's colour and bold style but drops the default underline.
                ds.isUnderlineText = false
            }
        }
        // Characters 51 to 54 of the message form the tappable link
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 51, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(clickSpan, 51, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The !! requires the fragment to be attached when this runs.
        val colorBase = ContextCompat.getColor(context!!, R.color.color_4)
        spannableString.setSpan(ForegroundColorSpan(colorBase), 51, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvErrCheckIn.text = spannableString
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan.
        tvErrCheckIn.movementMethod = LinkMovementMethod.getInstance()
        tvErrCheckIn.highlightColor = ContextCompat.getColor(tvErrCheckIn.context, R.color.color_4)
    }

    @OnClick(R.id.btn_reload)
    fun onClickButtonReload() {
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_list_hospital, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupErrorMessage()
        // initView must run before initData so listHospitalAdapter is set before any list arrives;
        // reading the lateinit earlier throws.
        initView()
        initData()
        setupWaitingMasterData()
    }

    private fun initView() {
        listHospitalAdapter = HospitalListAdapter {
            onClickItem(it)
        }
        with(rcvListHospital) {
            layoutManager = LinearLayoutManager(context)
            adapter = listHospitalAdapter
        }
    }

    private fun initData() {
        presenter.loadHospitalMeetings()
    }

    /**
     * position indexes both getQrKeyCodes and getHospitalMeetings, so both must follow the order
     * the adapter shows.
     */
    private fun onClickItem(position: Int) {
        val (qrCheckIn, qrOut) = presenter.getQrKeyCodes(position)
        val item = presenter.getHospitalMeetings()[position]
        // Written only when the item has a value, so a flag stored for an earlier row stays in
        // place when this one is null.
        item.isEnableCheckOutQrCode?.let {
            context?.setBooleanPref("KEY_SHOW_QR_CODE_CHECK_OUT", it)
        }
        // QRコード（退室用）を保持する
        context?.setStringPref("KEY_QR_CODE_CHECK_OUT", qrOut)
        item.showTemperatureOnNameTag?.let {
            // 体温を名札に出力するか出力しないか
            context?.setBooleanPref("KEY_SHOW_TEMPERATURE_CARD", it)
        }
        // A null or empty check-in code, e.g. "", sends the flow to the presenter instead of the
        // QR screen.
        if (!qrCheckIn.isNullOrEmpty()) {
            CheckInQrCodeActivity.createIntent(context, item, qrCheckIn)
                .also { startActivity(it) }
        } else {
            presenter.getMeetingDetailText(position)
        }
    }

    override fun showHospitalMeetings(data: ArrayList<HospitalMeeting>) {
        listHospitalAdapter.replaceHospitals(data)
        // With 0 items the sign-in block is hidden and the toolbar title becomes blank; with 1 or
        // more the check-in title shows.
        val isHidden = data.size == 0
        lnSignIn.setHidden(isHidden)
        headerBar?.tvTitle?.text = if (!isHidden) {
            getString(R.string.AP1132_PROCEDURE_CHECK_IN)
        } else {
            ""
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // Back finishes the whole host activity rather than popping this fragment.
        headerBar.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        reloadData()
    }

    override fun isRefreshable(): Boolean = true

    private fun reloadData() {
        initData()
    }

    override fun showMeetingsForHospital(
        listMeeting: ArrayList<Meetings>,
        hospitalMeeting: HospitalMeeting,
        isEnablePushTemperature: Boolean,
    ) {
        // Returns without navigating if the fragment is no longer attached.
        val ctx = context ?: return

        if (isEnablePushTemperature) {
            val intent = TemperatureActivity.createIntent(
                ctx,
                listMeeting,
                hospitalMeeting,
            )
            startActivity(intent)
        } else {
            // Request code 1 identifies this launch when a result comes back; tempDevice is always
            // false here, since this branch runs only when isEnablePushTemperature is false.
            startActivityForResult(
                MeetingCheckInActivity.createIntent(
                    ctx,
                    hospitalMeeting,
                    listMeeting = listMeeting,
                    false,
                    tempDevice = isEnablePushTemperature
                ),
                1
            )
        }
    }

    override fun showHospitalMeeting(hospital: HospitalMeeting, isEnablePushTemperature: Boolean) {
        val ctx = context ?: return

        // With push temperature on, the temperature screen gets an empty meetings list; otherwise
        // meeting creation starts, again with tempDevice false.
        val intent: Intent? = if (isEnablePushTemperature) {
            TemperatureActivity.createIntent(
                ctx,
                arrayListOf(),
                hospital,
            )
        } else {
            CreateMeetingActivity.createIntent(
                ctx,
                hospital,
                0,
                tempDevice = isEnablePushTemperature
            )
        }
        startActivity(intent)
    }

    /**
     * Opens [ElectronicCardActivity] and finishes the current activity.
     * @param event ElectronicCardEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused", "UNUSED_PARAMETER")
    fun goToScreenElectronicCard(event: ElectronicCardEvent) {
        // The event's content is ignored; receiving it is enough to switch screens.
        ElectronicCardActivity.createIntent(context)
            .also { startActivity(it) }
        activity?.finish()
    }

    companion object {}
}
