/*
 * Shows the detail screen for one web lecture. onCreate reads an event id from the hosting
 * activity's intent and hands it to the presenter, and onViewCreated asks the presenter to load
 * data. showItemDetail, the ItemDetailView callback, fills the text fields and then binds the
 * location, the document and the action buttons. The document row either opens a link, is hidden,
 * or is handed to the presenter for a fetch, and the public bindDocumentMetadata fills it from
 * Firebase Storage metadata. The presenter is attached in onCreate and detached in onDestroy, so
 * it lives for the whole fragment rather than only for its view.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.di.FragmentNavigator
import app.meeting.view.ItemDetailView
import app.model2.WebLecture
import app.ui.module.WebLecturePresenter
import app.util.DateFormatter
import butterknife.BindView
import butterknife.OnClick
import com.google.firebase.storage.StorageMetadata
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.confirmDownload
import jp.syvemex.app.common.extension.formatFileSize
import jp.syvemex.app.common.extension.hasValue
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.setLinkText
import jp.syvemex.app.presentation.activity.weblecture.WebLectureInterestedUsersActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import permission.PermissionRequester
import java.util.Locale
import javax.inject.Inject

class WebLectureDetailFragment : BaseFragment(), ItemDetailView {

    @Inject
    lateinit var presenter: WebLecturePresenter
    /**
     * Created in onCreate from the hosting activity, so it exists before any view click can ask
     * for storage permissions.
     */
    private lateinit var rxPermission: PermissionRequester

    /**
     * These views are bound by ButterKnife and nullable, and every access below uses a safe call,
     * so a binding that is still null is skipped instead of throwing.
     */
    @BindView(R.id.iconPdf)
    @JvmField var iconPdf: ImageView? = null
    @BindView(R.id.tvDocumentName)
    @JvmField var tvDocumentName: TextView? = null
    @BindView(R.id.tvDocumentSize)
    @JvmField var tvDocumentSize: TextView? = null
    @BindView(R.id.layoutDocumentInfo)
    @JvmField var layoutDocumentInfo: ConstraintLayout? = null
    @BindView(R.id.tvDocumentTitle)
    @JvmField var tvDocumentTitle: TextView? = null
    @BindView(R.id.dividerDocument)
    @JvmField var dividerDocument: View? = null
    @BindView(R.id.tvHostValue)
    @JvmField var tvHostValue: TextView? = null
    @BindView(R.id.tvProductValue)
    @JvmField var tvProductValue: TextView? = null
    @BindView(R.id.tvChairmanValue)
    @JvmField var tvChairmanValue: TextView? = null
    @BindView(R.id.tvSpeakerValue)
    @JvmField var tvSpeakerValue: TextView? = null
    @BindView(R.id.tvTypeValue)
    @JvmField var tvTypeValue: TextView? = null
    @BindView(R.id.tvFieldValue)
    @JvmField var tvFieldValue: TextView? = null
    @BindView(R.id.tvContentValue)
    @JvmField var tvContentValue: TextView? = null
    @BindView(R.id.tvTimeValue)
    @JvmField var tvTimeValue: TextView? = null
    @BindView(R.id.tvLocationName)
    @JvmField var tvLocationName: TextView? = null
    @BindView(R.id.tvPrefecture)
    @JvmField var tvPrefecture: TextView? = null
    @BindView(R.id.btnShowInterested)
    @JvmField var btnShowInterested: Button? = null
    @BindView(R.id.btnApplyCancel)
    @JvmField var btnApplyCancel: Button? = null
    @BindView(R.id.btnSendMail)
    @JvmField var btnSendMail: Button? = null
    @BindView(R.id.btnAddCalendar)
    @JvmField var btnAddCalendar: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_web_lecture_detail, true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only here, after the view exists, so whatever the presenter delivers can
        // be bound to the views.
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rxPermission = PermissionRequester(activity)
        // The view is attached before the event id is set, so the presenter holds both before
        // onViewCreated calls loadData.
        presenter.attachView(this)
        val eventId = activity?.intent?.getStringExtra("BUNDLE_EVENT_ID")
        if (eventId != null) {
            presenter.setEventId(eventId)
        } else {
            // Without the "BUNDLE_EVENT_ID" extra there is no lecture to show, so the hosting
            // activity is finished.
            activity?.finish()
        }
    }

    private fun initData() {
        presenter.loadData(true)
    }

    /**
     * Plain display strings go straight into their fields, while date, location, document and
     * buttons need per-case logic and go through their own helpers.
     */
    override fun showItemDetail(webLecture: WebLecture) {
        bindDateTime(webLecture)
        tvFieldValue?.text = webLecture.fieldsDisplay
        tvTypeValue?.text = webLecture.typesDisplay
        tvContentValue?.text = webLecture.contentDisplay
        tvSpeakerValue?.text = webLecture.allSpeakerDisplay
        tvChairmanValue?.text = webLecture.allChairmanDisplay
        tvProductValue?.text = webLecture.productsDisplay
        tvHostValue?.text = webLecture.hostDisplay
        bindLocation(webLecture)
        bindDocument(webLecture)
        updateActionButtons(webLecture)
    }

    /**
     * The branches are tested in order. A URL for which hasValue() is true opens directly and
     * hides the size, an empty URL hides the document section, and any other non-empty URL is
     * passed to presenter.fetchDocument.
     */
    private fun bindDocument(eventData: WebLecture) {
        val documentUrl = eventData.trimDocumentUrl
        when {
            documentUrl.hasValue() -> {
                tvDocumentName?.text = eventData.documentNameDisplay
                tvDocumentSize?.visibility = View.GONE
                layoutDocumentInfo?.setOnClickListener {
                    // The listener re-reads trimDocumentUrl from the WebLecture at click time
                    // rather than capturing the local copy.
                    openUrlFromFragment(this, eventData.trimDocumentUrl)
                }
            }
            documentUrl.isEmpty() -> hideDocumentSection()
            else -> presenter.fetchDocument(documentUrl)
        }
    }

    /**
     * Returns early, changing nothing, when the metadata has no "name" custom entry. The size
     * comes from sizeBytes through formatFileSize. The download click is set only after the
     * download URL task succeeds, so until then the row keeps whatever listener it already had.
     */
    fun bindDocumentMetadata(storageMetadata: StorageMetadata) {
        val path = storageMetadata.getCustomMetadata("name") ?: return
        tvDocumentName?.text = path
        tvDocumentSize?.text = storageMetadata.sizeBytes.formatFileSize()
        storageMetadata.reference?.downloadUrl?.addOnSuccessListener { uri ->
            setDocumentDownloadClick(path, uri.toString())
        }
    }

    /**
     * Hides the row, its title and its divider together so the section never shows partly.
     */
    fun hideDocumentSection() {
        layoutDocumentInfo?.visibility = View.GONE
        tvDocumentTitle?.visibility = View.GONE
        dividerDocument?.visibility = View.GONE
    }

    /**
     * Counterpart of hideDocumentSection, making the same three views visible again.
     */
    fun showDocumentSection() {
        layoutDocumentInfo?.visibility = View.VISIBLE
        tvDocumentTitle?.visibility = View.VISIBLE
        dividerDocument?.visibility = View.VISIBLE
    }

    private fun setDocumentDownloadClick(name: String, url: String) {
        // Replaces any earlier listener on the row, such as the direct-link one set in
        // bindDocument.
        layoutDocumentInfo?.setOnClickListener { requestStoragePermissionAndDownload(name, url) }
    }

    private fun requestStoragePermissionAndDownload(name: String, url: String) {
        // Asks for both storage permissions together, and only when the first value of the emitted
        // result is true does the activity show the download confirmation for this name and URL.
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { isGranted ->
            if (isGranted.first) {
                activity?.confirmDownload(name, url)
            }
        }
    }

    /**
     * The prefecture is always written. An empty location name hides its view, and a non-empty one
     * is shown as text that becomes a tappable link only when trimLocationUrl has a value.
     */
    private fun bindLocation(eventData: WebLecture) {
        tvPrefecture?.text = eventData.prefectureDisplay
        if (eventData.locationName.isEmpty()) {
            tvLocationName?.visibility = View.GONE
        } else {
            tvLocationName?.text = eventData.locationName
            if (eventData.trimLocationUrl.hasValue()) {
                // The whole location name is both the text and the linked span, drawn in the
                // limit_guide_link colour, and a tap opens the location URL.
                tvLocationName?.setLinkText(
                    eventData.locationName,
                    eventData.locationName,
                    R.color.limit_guide_link
                    ) {
                    openUrlFromFragment(this, eventData.trimLocationUrl)
                }
            }
        }
    }

    private fun bindDateTime(eventData: WebLecture) {
        // The pattern comes from the MONTH_DATE_FORMAT_6 string resource and is applied with the
        // Japanese locale.
        val date = DateFormatter.getDateFormat(getString(R.string.MONTH_DATE_FORMAT_6), Locale.JAPAN).format(eventData.eventDate)
        // Joins the formatted date and timeDisplay with one space, so a date "D" and time "T"
        // become "D T".
        val dateInfo = StringBuilder(date)
                .append(" ")
                .append(eventData.timeDisplay)
                .toString()
        tvTimeValue?.text = dateInfo
    }

    /**
     * CSV events choose their buttons by office alone, and all others by event status.
     */
    fun updateActionButtons(webLecture: WebLecture) {
        if (webLecture.isCSVEvent) {
            updateCsvButtons(webLecture)
        } else {
            updateButtonsForStatus(webLecture)
        }
    }

    /**
     * Viewers from the same office only get the interested-users button. Everyone else gets mail
     * and calendar, plus a blue apply button when the event has a URL.
     */
    private fun updateCsvButtons(eventData: WebLecture) {
        if (eventData.isSameOffice) {
            btnSendMail?.visibility = View.GONE
            btnAddCalendar?.visibility = View.GONE
            btnApplyCancel?.visibility = View.GONE
            btnShowInterested?.visibility = View.VISIBLE
        } else {
            btnSendMail?.visibility = View.VISIBLE
            btnAddCalendar?.visibility = View.VISIBLE
            btnShowInterested?.visibility = View.GONE
            if (eventData.trimEventUrl.hasValue()) {
                btnApplyCancel?.visibility = View.VISIBLE
                btnApplyCancel?.background = context?.resources?.getDrawable(R.drawable.bg_rounded_blue)
                btnApplyCancel?.text = getText(R.string.WL_DETAIL_APPLY_BTN)
            } else {
                btnApplyCancel?.visibility = View.GONE
            }
        }
    }

    /**
     * The first matching branch wins, so a cancelled, expired or joined event hides every button
     * even when it is also hosting or registered, and an event that is both hosting and invited
     * shows only the interested-users button. Registered events get a red cancel button, while
     * invited and displayable ones get a blue apply button. Anything unmatched hides all four
     * buttons.
     */
    private fun updateButtonsForStatus(eventData: WebLecture) {
        when {
            eventData.isCancelledEvent || eventData.isExpiredEvent || eventData.isJoinedEvent -> {
                btnSendMail?.visibility = View.GONE
                btnAddCalendar?.visibility = View.GONE
                btnApplyCancel?.visibility = View.GONE
                btnShowInterested?.visibility = View.GONE
            }
            eventData.isHostingEvent -> {
                btnSendMail?.visibility = View.GONE
                btnAddCalendar?.visibility = View.GONE
                btnApplyCancel?.visibility = View.GONE
                btnShowInterested?.visibility = View.VISIBLE
            }
            eventData.isInvitedEvent -> {
                btnSendMail?.visibility = View.VISIBLE
                btnAddCalendar?.visibility = View.VISIBLE
                btnApplyCancel?.visibility = View.VISIBLE
                btnApplyCancel?.background = context?.resources?.getDrawable(R.drawable.bg_rounded_blue)
                btnApplyCancel?.text = getText(R.string.WL_DETAIL_APPLY_BTN)
                btnShowInterested?.visibility = View.GONE
            }
            eventData.isRegisteredEvent -> {
                btnSendMail?.visibility = View.VISIBLE
                btnAddCalendar?.visibility = View.VISIBLE
                btnApplyCancel?.visibility = View.VISIBLE
                btnApplyCancel?.background = context?.resources?.getDrawable(R.drawable.bg_rounded_red)
                btnApplyCancel?.text = getText(R.string.WL_DETAIL_CANCEL_BTN)
                btnShowInterested?.visibility = View.GONE
            }
            eventData.isDisplayableEvent -> {
                btnSendMail?.visibility = View.VISIBLE
                btnAddCalendar?.visibility = View.VISIBLE
                btnShowInterested?.visibility = View.GONE
                btnApplyCancel?.visibility = View.VISIBLE
                btnApplyCancel?.background = context?.resources?.getDrawable(R.drawable.bg_rounded_blue)
                btnApplyCancel?.text = getText(R.string.WL_DETAIL_APPLY_BTN)
            }
            else -> {
                btnSendMail?.visibility = View.GONE
                btnAddCalendar?.visibility = View.GONE
                btnApplyCancel?.visibility = View.GONE
                btnShowInterested?.visibility = View.GONE
            }
        }
    }

    /**
     * Lets code that only knows the ItemDetailView interface resolve string resources through this
     * fragment.
     */
    override fun getStringById(resId: Int): String {
        return getString(resId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        presenter.detachView()
    }

    override fun inject(appComponent: FragmentNavigator) {
        // Dependency injection goes through the navigator component's showWebLectureDetail, which
        // fills the @Inject presenter field.
        appComponent.showWebLectureDetail(this)
    }

    @OnClick(R.id.btnShowInterested)
    fun onClickShowInterested() {
        // Opens the interested-users list for the event id the presenter holds, which was set in
        // onCreate.
        startActivity(
            WebLectureInterestedUsersActivity.createIntent(context, presenter.getEventId())
        )

    }

    @OnClick(R.id.btnApplyCancel)
    fun onClickApplyCancel() {
        // Apply and cancel share one button, and the choice between them is left to the presenter.
        presenter.applyOrCancel()
    }

    @OnClick(R.id.btnSendMail)
    fun onClickSendMail() {
        presenter.sendMail()
    }

    @OnClick(R.id.btnAddCalendar)
    fun onClickAddCalendar() {
        presenter.addToCalendar()
    }

    /**
     * Sets the title and a back arrow that triggers the activity's back handling, and clears the
     * toolbar menu so no items remain from another screen.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        with(headerBar) {
            tvTitle?.text = getString(R.string.WL_DETAIL_TITLE)
            // When the fragment has no context the icon passed is null.
            setNavigationIcon(this@WebLectureDetailFragment.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_arrow_back_orange
                )
            })
            setNavigationOnClickListener { activity?.onBackPressed() }
            menu.clear()
        }
    }
}
