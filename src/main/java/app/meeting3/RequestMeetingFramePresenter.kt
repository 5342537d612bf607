/*
 * Drives a meeting-request screen: it loads a meeting frame and the logged-in user's drugs in
 * charge through RxJava, pushes progress, results and errors to the attached view, and keeps the
 * user's choices (purpose, visit number, meeting mode, selected drugs). buildMeetingIntent then
 * packs the loaded frame data and those choices into a PostMeetingRes and related extras on an
 * Intent. Call attachView before loading so callbacks reach the view, and call loadMeetingFrame
 * before buildMeetingIntent, because frameId is only set there and doctor and frameInfo are only
 * filled when the frame arrives. loadMeetingUrl separately requests a chat meeting URL and opens
 * it in the view. detachView cancels every pending load.
 */
package app.meeting3

import android.content.Intent
import app.chat.attachment.MeetingUrlInteractor
import app.interactor.DrugLoader
import app.interactor.MeetingIFrameService
import app.meeting.view.MeetingDoctorView
import app.util.AppEnvironment
import app.util.DateFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.DrugInCharge
import jp.syvemex.app.domain.model.meeting.MeetingPurpose
import jp.syvemex.app.domain.model.meeting.frame.Doctor
import jp.syvemex.app.domain.model.meeting.frame.FrameInfo
import jp.syvemex.app.domain.model.meeting.frame.MeetingIFrame
import jp.syvemex.app.domain.model.meeting.frame.Sender
import jp.syvemex.app.domain.model.mr.PostMeetingRes

class RequestMeetingFramePresenter {

    /**
     * Null until attachView and again after detachView; every callback returns early or uses a
     * safe call when it is null, so results that arrive without a view are dropped.
     */
    private var view: MeetingDoctorView? = null

    @Inject
    lateinit var meetingFrameUserCase: MeetingIFrameService

    @Inject
    lateinit var meetingUrlUseCase: MeetingUrlInteractor

    @Inject
    lateinit var listDrugUseCase: DrugLoader

    private var enabled: Boolean = false

    /**
     * Assigned only in loadMeetingFrame; buildMeetingIntent reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var frameId: String

    /**
     * Stays -1 until setVisitNumber; buildMeetingIntent sends it only when meetingMode is 0.
     */
    private var visitNumber: Int = -1

    private var purpose: MeetingPurpose.Purpose? = null

    private var active: Boolean = false

    /**
     * buildMeetingIntent treats 0 as premeetingOnline and rewrites 3 to 1 with a web meeting type
     * and URL; other values pass through unchanged.
     */
    private var meetingMode: Int = 0

    /**
     * Read from the OFFICE_USER_ID extra and sent as dr.drOfficeUserId.
     */
    private var officeUserId: String = ""

    /**
     * Holds all three load subscriptions; once detachView disposes it, anything added later is
     * disposed immediately, so the presenter cannot be reused.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Empty until the drug load succeeds, so both in-charge checks return false before then; an
     * entry whose mrInChargeFlag is null counts for neither check.
     */
    val drugsInCharge: ArrayList<DrugInCharge> = ArrayList()

    /**
     * doctor, sender and frameInfo start as empty defaults and are replaced in onFrameLoaded; a
     * request built before the frame loads carries these defaults.
     */
    private var doctor: Doctor = Doctor()

    private var sender: Sender = Sender()

    private var frameInfo: FrameInfo = FrameInfo()

    private var selectedDrugs: ArrayList<Drug> = ArrayList()

    private var meetingUrlRequest: ChatMeetingUrlRequest? = null

    /**
     * Only the value "PRESENTATION" has an effect: it allows the lunch flag and sets the
     * IS_PRESENTATION extra.
     */
    var meetingType: String = "MEETING"

    fun attachView(view: MeetingDoctorView) {
        this.view = view
    }

    fun isEnabled(): Boolean {
        return this.enabled
    }

    /**
     * MR担当のドラッグインチャージの有無を判断する
     * @return 有無
     */
    fun hasMrInCharge(): Boolean = this.drugsInCharge.filter { it.mrInChargeFlag ?: false }.any()


    /**
     * 担当Drのみのドラッグインチャージの有無を取得
     */
    fun hasDrInCharge(): Boolean = this.drugsInCharge.filter { it.mrInChargeFlag == false }.any()

    fun isActive(): Boolean {
        return this.active
    }

    fun getMeetingMode(): Int {
        return meetingMode
    }

    fun getSender(): Sender {
        return sender
    }

    fun getPurpose(): MeetingPurpose.Purpose? {
        return purpose
    }

    fun getVisitNumber(): Int {
        return visitNumber
    }

    fun getSelectedDrugs(): ArrayList<Drug> {
        return selectedDrugs
    }

    fun getMeetingUrlRequest(): ChatMeetingUrlRequest? {
        return meetingUrlRequest
    }

    fun setPurpose(purpose: MeetingPurpose.Purpose?) {
        this.purpose = purpose
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setVisitNumber(visitNumber: Int) {
        this.visitNumber = visitNumber
    }

    fun setMeetingMode(meetingMode: Int) {
        this.meetingMode = meetingMode
        if (this.view != null) {
            this.view!!.showPrimaryAction()
        }
    }

    /**
     * The presenter keeps its own list instance and copies the elements into it; passing the list
     * returned by getSelectedDrugs empties it, because clear runs on that same instance before
     * addAll.
     */
    fun updateSelectedDrugs(selectedDrugs: ArrayList<Drug>) {
        this.selectedDrugs.clear()
        this.selectedDrugs.addAll(selectedDrugs)
        if (this.view != null) {
            this.view!!.showDrugs(selectedDrugs)
        }
    }

    /**
     * 面談枠と担当薬剤を読み込む
     */
    fun loadMeetingFrame(intent: Intent?) {
        // Missing extras become empty strings, and the frame is still fetched with an empty id.
        this.frameId = intent?.getStringExtra("KEY_ID_FRAME") ?: ""
        this.officeUserId = intent?.getStringExtra("OFFICE_USER_ID") ?: ""

        // 面談枠
        meetingFrameUserCase.fetchIFrame(frameId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> onFrameStarted(disposable) }
            .doFinally { hideProgress() }
            .subscribe({ frame ->
                onFrameLoaded(frame)
            }, { e ->
                onFrameFailed(e)
            }).addTo(disposables)

        // 担当薬剤
        loadDrugsInCharge()
    }

    fun loadMeetingUrl(intent: Intent?) {
        // Without a KEY_MEETING_URL_REQUEST extra nothing is requested and the stored request
        // keeps its previous value.
        val lastIntent: ChatMeetingUrlRequest? = intent?.getParcelableExtra("KEY_MEETING_URL_REQUEST")
        lastIntent?.let { request ->
            this.meetingUrlRequest = request
            // The request is non-null inside let, so the empty ChatMeetingUrlRequest fallback is
            // never used here; this load runs on AppEnvironment's computation scheduler rather
            // than io.
            meetingUrlUseCase.createChatMeetingUrl(this.meetingUrlRequest ?: ChatMeetingUrlRequest())
                .subscribeOn(AppEnvironment.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> onUrlStarted(disposable) }
                .doFinally { hideUrlProgress() }
                .subscribe({ url ->
                    onUrlLoaded(url)
                }, { e ->
                    onUrlFailed(e)
                }).addTo(disposables)
        }
    }

    private fun onUrlStarted(disposable: Disposable) {
        if (view == null) return
        view!!.showProgressDialog(true)
    }

    private fun hideUrlProgress() {
        if (view == null) return
        view!!.showProgressDialog(false)
    }

    private fun onUrlLoaded(url: WebMeetingUrl) {
        if (view == null) return
        view!!.openWebMeeting(url)
    }

    private fun onUrlFailed(e: Throwable) {
        if (view == null) return
        view!!.showError(e)
    }

    /**
     * The frame, drug and URL loads all toggle the same progress dialog, so when loadMeetingFrame
     * starts two loads, the first to finish hides the dialog while the other may still be running.
     */
    private fun onFrameStarted(disposable: Disposable) {
        if (view == null) return
        view!!.showProgressDialog((true))
    }

    private fun hideProgress() {
        if (view == null) return
        view!!.showProgressDialog(false)
    }

    /**
     * Both format patterns come from string resources: the start uses MONTH_DATE_FORMAT_TIME_2 and
     * the end uses TIME_FORMAT, joined by "～".
     */
    private fun onFrameLoaded(frame: MeetingIFrame) {
        val shortTime = AppEnvironment.getString(R.string.MONTH_DATE_FORMAT_TIME_2)
        val simpleTimeFormat = AppEnvironment.getString(R.string.TIME_FORMAT)
        val startDate = formatTimeRange(shortTime, simpleTimeFormat, frame.frameInfo)
        // The fallbacks keep the stored fields non-null so buildMeetingIntent can read them
        // directly; the view still receives the raw, possibly null place.
        this.doctor = frame.frameInfo?.doctor ?: Doctor()
        this.sender = frame.sender ?: Sender()
        this.frameInfo = frame.frameInfo ?: FrameInfo()
        view?.showDoctor(this.doctor, startDate, frame.frameInfo?.place, this.frameInfo)
    }

    private fun onFrameFailed(e: Throwable) {
        if (view == null) return
        view!!.showError(e)
    }

    /**
     * Joins names with the Japanese comma and adds none after the last one: [A, B, C] gives
     * "A、B、C", and an empty list gives "".
     */
    fun joinDrugNames(drugs:ArrayList<Drug>): String{
        var result = StringBuilder()
        drugs.forEachIndexed { index, drug ->
            result.append(drug.name)
            if (index < drugs.size - 1) {
                result.append("、")
            }
        }
        return result.toString()
    }

    private fun loadDrugsInCharge() {

        // With no logged-in user, both ids fall back to empty strings and the load still runs.
        val user = AppEnvironment.userSession().getLoginUser()
        listDrugUseCase.loadDrugInCharges(user?.officeId ?: "", user?.id ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable -> onDrugsStarted(disposable) }
                    .doFinally{hideDrugsProgress()}
                .subscribe({ drugs ->
                    storeDrugsInCharge(drugs)
                }, { e ->
                    onDrugsFailed(e)
                }).addTo(disposables)
    }

    private fun onDrugsStarted(disposable: Disposable){
        if (view==null) return
        view!!.showProgressDialog(true)
    }

    private fun hideDrugsProgress(){
        if (view==null) return
        view!!.showProgressDialog(false)
    }

    private fun onDrugsFailed(e: Throwable) {
        if (view==null) return
        view!!.showError(e)
    }

    /**
     * Replaces the whole list rather than merging, so a reload drops entries that are no longer
     * returned.
     */
    private fun storeDrugsInCharge(drugs: List<DrugInCharge>) {
        this.drugsInCharge.clear()
        this.drugsInCharge.addAll(drugs)
    }

    private fun formatTimeRange(shortTime: String, simpleTimeFormat: String, frameInfo: FrameInfo?): String {
        return DateFormatter.createDateFormat(shortTime).format(frameInfo?.startTime) + "～" + DateFormatter.createDateFormat(simpleTimeFormat).format(frameInfo?.endTime)
    }

    /**
     * 面談リクエスト情報をIntentに格納する
     */
    fun buildMeetingIntent(
        intent: Intent,
        comment: String,
        purposeDrugIdsNames: String,
        supplementPurposeDrug: String,
        investigationalDrug: String,
        phoneNumber: String,
        webMeetingPair: Pair<Int, String?>,
        titlePresentation: String,
        serveLunch: Boolean

    ) {
        val candidacyTimes: ArrayList<PostMeetingRes.CandidacyTimes> = ArrayList()
        val user = AppEnvironment.userSession().getLoginUser()
        val premeetingOnline = meetingMode == 0
        // Turns a joinDrugNames-style string into one name per line: "A、B" becomes "A\nB".
        val drugNames = purposeDrugIdsNames.replace("、", "\n", false)

        // The frame's own start and end form the single candidate time.
        candidacyTimes.add(PostMeetingRes.CandidacyTimes(frameInfo.startTime, frameInfo.endTime))
        val postMeeting = PostMeetingRes()
        val mr = PostMeetingRes.Mr()
        mr.mrOfficeId = user?.officeId
        mr.mrUserId = user?.id
        postMeeting.mr = mr

        val dr = PostMeetingRes.Dr()
        dr.drOfficeId = doctor.officeId
        dr.drUserId = doctor.userId
        dr.drOfficeUserId = officeUserId
        postMeeting.dr = dr
        postMeeting.candidacyTimes = candidacyTimes
        postMeeting.place = frameInfo.place
        postMeeting.purpose = purpose?.id
        postMeeting.meetingMode = meetingMode

        // Web会議URLを指定する場合
        if (meetingMode == 3) {
            postMeeting.meetingMode = 1
            postMeeting.webMeetingType = WebMeetingType.getName(webMeetingPair.first)
            postMeeting.webMeetingUrl = webMeetingPair.second
        }
        else {
            postMeeting.meetingMode = meetingMode
            postMeeting.webMeetingType = "CALMELIO"
            postMeeting.webMeetingUrl = ""
        }

        postMeeting.comment = comment
        // Joined with no separator: "X" and "Y" give "XY".
        postMeeting.purposeProduct = supplementPurposeDrug + investigationalDrug
        postMeeting.titlePresentation = titlePresentation
        // Lunch is sent only for mode 0 with the PRESENTATION type; otherwise it is always false.
        postMeeting.isServeLunch = if (meetingMode == 0 && meetingType == "PRESENTATION") {
            serveLunch
        } else {
            false
        }

        if(!selectedDrugs.isNullOrEmpty()){
            // Every selected drug must have an id, or this throws; with no selection,
            // purposeDrugIds is left unset.
            val ids = selectedDrugs.map { it.id!! }
            postMeeting.purposeDrugIds = ids
        }

        // Exactly one of phoneNo and visitNumber is set: the phone number when the mode is not 0,
        // the visit number when it is 0.
        if (!premeetingOnline) {
            postMeeting.phoneNo = phoneNumber
        }
        if (premeetingOnline) {
            postMeeting.visitNumber = visitNumber
        }

        intent.putExtra("SCREEN_TYPE", "NEW_REQUEST")
        intent.putExtra("POST_MEETING", postMeeting)
        intent.putExtra("FRAME_ID", this.frameId)
        intent.putExtra("DRUG_ID_NAMES", drugNames)
        intent.putExtra("PURPOSE_NAME", this.purpose?.text)
        intent.putExtra("IS_PRESENTATION", this.meetingType == "PRESENTATION")
        intent.putExtra("DESCRIPTION", this.frameInfo.description)
    }


    /**
     * Disposing before clearing the view lets each pending doFinally hide the progress dialog
     * while the view is still attached.
     */
    fun detachView() {
        disposables.dispose()
        this.view = null
    }
}
