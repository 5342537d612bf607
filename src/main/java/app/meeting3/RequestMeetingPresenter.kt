/*
 * Drives the meeting request screen: it stores the inputs it is given, validates them, and turns
 * them into a PostMeetingRes placed in an Intent. validateSchedule must run before
 * launchMeetingRequest, since launch reads the slots, place, comment and titles that validation
 * stored. onDrugSelected, onPurposeSelected and onSectionSelected fill the drugs, purpose,
 * stepDays and numberVisits that launch also reads. Much of this state lives in
 * BaseRequestMeetingPresenter and is shared with it. Drug loading and chat meeting URL requests
 * run as Rx streams kept in disposables2, with a progress dialog on the view while each runs.
 */
package app.meeting3

import android.content.Intent
import app.chat.attachment.MeetingUrlInteractor
import app.interactor.DrugLoader
import app.meeting.view.WebMeetingJoinView
import app.meeting4.MeetingScheduleBuilder
import app.util.AppEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.domain.model.meeting.DrugInCharge
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.domain.model.mr.PostMeetingRes
import jp.syvemex.app.presentation.adapter.ScheduleItemAdapter

class RequestMeetingPresenter : BaseRequestMeetingPresenter<WebMeetingJoinView>() {

    private var purposeProduct: String? = null
    private var subPurposeName: String? = null

    var hasSelection = false

    /**
     * Copied into the PostMeetingRes built by launchMeetingRequest.
     */
    var phoneNo: String = ""

    /**
     * Filled by loadDrugsInCharge, whose success replaces the contents of this same list; other
     * code can read it but not reassign it.
     */
    var drugsInCharge = ArrayList<DrugInCharge>()
        private set

    private val disposables2 = io.reactivex.disposables.CompositeDisposable()

    @Inject
    lateinit var getListDrugUseCase: DrugLoader

    @Inject
    lateinit var meetingUrlUseCase: MeetingUrlInteractor

    // A visit number is required for meeting types 0 and 2
    private fun isVisitNumberInvalid() =
        numberVisits == -1 && (typeMeeting == 0 || typeMeeting == 2)

    private fun isPurposeMissing() =
        purpose == null


    /**
     * Stores every argument first, then checks the rules in order and returns the string resource
     * of the first failure, or -1 when all pass. Example: with no slots and no purpose the result
     * is AP1018_VALIDATION_1_1, since the slot check comes first.
     */
    override fun validateSchedule(
        candidacyTimes: ArrayList<ScheduleItemAdapter.ScheduleItem>,
        place: String?,
        purposeProduct: String?,
        comment: String?,
        meetingTitle: String?
    ): Int {
        this.selectedSlots = candidacyTimes
        this.place = place
        this.purposeProduct = purposeProduct
        this.comment = comment
        this.subPurposeName = meetingTitle
        // subPurposeName keeps the raw title, while meetingTitle gets each ideographic comma
        // turned into a line break, so A、B becomes A and B on two lines; the two go into different
        // intent extras.
        this.meetingTitle =
            if (meetingTitle != null) meetingTitle.replace(
                "、",
                "\n",
                false
            ) else meetingTitle

        return when {
            selectedSlots.isEmpty() -> R.string.AP1018_VALIDATION_1_1
            // Fails only when numberVisits is still -1 and typeMeeting is 0 or 2.
            isVisitNumberInvalid() -> R.string.AP1018_number_visits_default
            isPurposeMissing() -> R.string.AP1018_VALIDATION_4
            // purposeProduct longer than 100 characters fails here; exactly 100 passes.
            isCommentTooLong2() -> R.string.AP1018_VALIDATION_5
            isCommentTooLong() -> R.string.AP1018_VALIDATION_6
            else -> -1
        }
    }

    /**
     * The comment is stored even when it fails the check, so later requests use whatever was
     * typed.
     */
    fun validateComment(comment: String): Int {
        this.comment = comment
        return when {
            comment.isNullOrEmpty() -> R.string.AP1126_VALIDATION_2
            else -> -1
        }
    }

    /**
     * A null purposeProduct counts as not too long.
     */
    private fun isCommentTooLong2() = (purposeProduct?.length ?: 0) > 100

    /**
     * Fetches schedule data for the day in selectedCalendar, using the dr and mr ids and their
     * office ids from the origin bundle, with an empty string sent for any id that is null.
     */
    override fun loadDayInfo(): io.reactivex.Observable<MeetingScheduleBuilder?> {
        return getMeetingScheduleUseCase.requestDrMr(
            selectedCalendar.time,
            mMeetingRequestOriginBundle.dr ?: "",
            mMeetingRequestOriginBundle.drOfficeId ?: "",
            mMeetingRequestOriginBundle.mr ?: "",
            mMeetingRequestOriginBundle.mrOfficeId ?: ""
        ).onErrorReturn(::returnNullOnError)
    }

    private fun returnNullOnError(it: Throwable): MeetingScheduleBuilder? {
        return null
    }

    /**
     * Reads state stored by validateSchedule and the picker callbacks, so it must run after them;
     * it only writes the request and the labels into intent extras and starts nothing itself.
     */
    override fun launchMeetingRequest(
        intent: Intent,
        webMeetingPair: Pair<Int, String>
    ) {
        PostMeetingRes().apply {
            mr = mMeetingRequestOriginBundle.asMr()
            dr = mMeetingRequestOriginBundle.asDr(!canRequest)
            candidacyTimes = selectedSlots.map(ScheduleItemAdapter.ScheduleItem::toCandidacyTimes)
            place = this@RequestMeetingPresenter.place
            purpose = this@RequestMeetingPresenter.purpose?.id
            purposeProduct = this@RequestMeetingPresenter.purposeProduct
            // Every selected drug must have a non-null id here; a null id throws.
            purposeDrugIds = drugs?.map { it.id!! }
            // Type 3 is sent as mode 1 with the chosen web meeting type and URL; every other type
            // keeps its own mode number with fixed "CALMELIO" values and an empty URL.
            when (typeMeeting) {
                // web meeting
                3 -> {
                    meetingMode = 1
                    webMeetingType = WebMeetingType.getName(webMeetingPair.first, true)
                    webMeetingUrl = webMeetingPair.second
                }
                else -> {
                    meetingMode = typeMeeting
                    webMeetingType = "CALMELIO"
                    webMeetingUrl = ""
                }
            }
            visitNumber = numberVisits
            phoneNo = this@RequestMeetingPresenter.phoneNo
            // This second switch runs after the first, so for type 2 meetingMode ends as 0, not 2,
            // while webMeetingType stays CALMELIO. Other types depend on timeFrame: FUTURE sends
            // the comment, PASS sends stepDays as requestFrom, and any other value adds no
            // SCREEN_TYPE extra.
            when (typeMeeting) {
                2 -> {
                    inputMode = "0"
                    intent.putExtra("SCREEN_TYPE", "NEW_REQUEST")
                    intent.putExtra("IS_DOCUMENT", true)
                    meetingMode = 0
                    comment = this@RequestMeetingPresenter.comment
                    visitNumber = numberVisits
                }
                else -> {
                    if (timeFrame === BaseRequestMeetingPresenter.TimeFrame.FUTURE) {
                        intent.putExtra("SCREEN_TYPE", "NEW_REQUEST")
                        comment = this@RequestMeetingPresenter.comment
                    } else if (timeFrame === BaseRequestMeetingPresenter.TimeFrame.PASS) {
                        intent.putExtra("SCREEN_TYPE", "HISTORY_REQUEST")
                        requestFrom = stepDays
                        visitNumber = numberVisits
                    }
                }
            }

        }.let { intent.putExtra("POST_MEETING", it) }
        // These titles come from validateSchedule; PURPOSE_NAME is null when no purpose was
        // picked.
        intent.putExtra("SUB_PURPOSE_NAME", subPurposeName)
        intent.putExtra("DRUG_ID_NAMES", meetingTitle)
        intent.putExtra("PURPOSE_NAME", purpose?.text)
    }


    /**
     * Joins the names of the picked drugs with the ideographic comma, adding it after every item
     * but the last, so A, B, C give A、B、C. With no DRUG_SELECTED_DATA extra, drugs becomes null
     * and the callback gets an empty string.
     */
    fun onDrugSelected(data: Intent, callback: (String) -> Unit) {
        drugs = data.getParcelableArrayListExtra("DRUG_SELECTED_DATA")
        val tmpName = StringBuilder()
        drugs?.let {
            for (plusDrug in it) {
                tmpName.append(plusDrug.name)
                val isLast = drugs?.let { current ->
                    current.indexOf(plusDrug) == drugs?.size!! - 1
                } ?: false
                if (!isLast)
                    tmpName.append("、")
            }
        }
        callback(tmpName.toString())
    }

    fun onPurposeSelected(data: Intent, callback: (MeetingPurpose.Purpose?) -> Unit) {
        purpose = data.getParcelableExtra("PURPOSE_GROUP_SELECTED_DATA")
        callback(purpose)
    }

    /**
     * The section defaults to 1 when the extra is missing. Sections 1 and 2 set numberVisits to 0
     * and 2 and pass the callback whether the section changed plus its label, e.g. going from 1 to
     * 2 calls back with true and AP1021_LBL_2; any other value updates stepDays but leaves
     * numberVisits alone and skips the callback.
     */
    fun onSectionSelected(data: Intent, callback: (Boolean, String?) -> Unit) {
        val oldStepDays = stepDays
        stepDays = data.getIntExtra("TYPE_SECTION", 1)
        when (stepDays) {
            2 -> {
                numberVisits = 2
                callback(
                    oldStepDays != stepDays,
                    view?.getStringById(R.string.AP1021_LBL_2)
                )
            }
            1 -> {
                numberVisits = 0
                callback(
                    oldStepDays != stepDays,
                    view?.getStringById(R.string.AP1021_LBL_1)
                )
            }
            else -> {
            }
        }
    }

    /**
     * Asks for a chat meeting URL for the two office users in the origin bundle, with empty
     * strings for null ids.
     */
    fun requestChatMeetingUrl() {
        ChatMeetingUrlRequest().apply {
            drOfficeUserId = mMeetingRequestOriginBundle.drOfficeUserId ?: ""
            mrOfficeUserId = mMeetingRequestOriginBundle.mrOfficeUserId ?: ""
        }.let {
            meetingUrlUseCase.createChatMeetingUrl(it)
                .subscribeOn(AppEnvironment.getComputationScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::doOnSubscribeMeetingUrl)
                .doFinally(::doOnTerminateMeetingUrl)
                .subscribe(::onSuccessMeetingUrl, ::onErrorMeetingUrl)
                .addTo(disposables2)
        }
    }

    private fun doOnSubscribeMeetingUrl(disposable: io.reactivex.disposables.Disposable) {
        view?.showProgressDialog(true)
    }

    /**
     * Runs through doFinally, so the dialog is hidden after success, error or disposal alike.
     */
    private fun doOnTerminateMeetingUrl() {
        view?.showProgressDialog(false)
    }

    /**
     * The URL is opened only when the view is a WebMeetingJoinView; otherwise the result is
     * dropped.
     */
    private fun onSuccessMeetingUrl(resource: WebMeetingUrl) {
        (view as? WebMeetingJoinView)?.openWebMeetingUrl(resource)
    }

    private fun onErrorMeetingUrl(throwable: Throwable) {
        view?.showError(throwable)
    }

    /**
     * With no logged-in user, both ids are sent as empty strings.
     */
    fun loadDrugsInCharge() {
        val user = AppEnvironment.getApplication().getLoginUser()
        val officeId = user?.officeId ?: ""
        val userId = user?.id ?: ""

        getListDrugUseCase.loadDrugInCharges(officeId, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::doOnSubscribeDrugs)
            .doFinally(::doOnTerminateDrugs)
            .subscribe(::onSuccessDrugs, ::onErrorDrugs)
            .addTo(disposables2)
    }

    private fun doOnSubscribeDrugs(disposable: io.reactivex.disposables.Disposable) {
        view?.showProgressDialog(true)
    }

    private fun doOnTerminateDrugs() {
        view?.showProgressDialog(false)
    }

    private fun onSuccessDrugs(list: List<DrugInCharge>) {
        drugsInCharge.clear()
        drugsInCharge.addAll(list)
    }

    private fun onErrorDrugs(throwable: Throwable) {
        view?.showError(throwable)
    }

    /**
     * Both checks look only at mrInChargeFlag: true counts for hasMrInCharge, false for
     * hasDrInCharge, and a null flag counts for neither. Example: flags true and null give true
     * here and false below.
     */
    fun hasMrInCharge(): Boolean = drugsInCharge
        .filter { drugInCharge -> drugInCharge.mrInChargeFlag == true }.isNotEmpty()

    fun hasDrInCharge(): Boolean = drugsInCharge
        .filter { drugInCharge -> drugInCharge.mrInChargeFlag == false }.isNotEmpty()
}
