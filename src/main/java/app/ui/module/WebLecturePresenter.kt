package app.ui.module

import androidx.fragment.app.Fragment
import app.core.service.LocationService
import app.data.EventCalendarFetcher
import app.data.EventFetcher
import app.data.source2.WLFieldApi
import app.meeting.view.ItemDetailView
import app.model2.CalendarEvent
import app.model2.EventMessage
import app.model2.EventUserQuery
import app.model2.WebLecture
import app.usecase2.UserInfoUseCase
import com.google.firebase.storage.FirebaseStorage
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.presentation.fragment.mr.WebLectureDetailFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * The web lecture detail (WebLectureDetailFragment): loads the lecture, resolves its stored
 * document, and applies for it (or cancels), mails its organiser, or adds it to the calendar.
 */
class WebLecturePresenter {

    lateinit var userInfoUseCase: UserInfoUseCase

    lateinit var locationService: LocationService

    lateinit var eventCalendarFetcher: EventCalendarFetcher

    lateinit var eventFetcher: EventFetcher

    lateinit var wlFieldApi: WLFieldApi

    private var view: ItemDetailView? = null
    private val disposables = CompositeDisposable()
    private var eventId: String = ""
    private var webLecture: WebLecture? = null

    fun attachView(view: ItemDetailView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun setEventId(eventId: String) {
        this.eventId = eventId
    }

    fun getEventId(): String = eventId

    fun loadData(showProgress: Boolean) {
        eventFetcher.fetchEvent(eventId)
            .compose(applySchedulers())
            .doOnSubscribe { if (showProgress) view?.showProgressDialog(true) }
            .doFinally { if (showProgress) view?.showProgressDialog(false) }
            .subscribe({ response ->
                val lecture = response.data
                if (lecture != null) {
                    webLecture = lecture
                    view?.showItemDetail(lecture)
                }
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** A stored document's name and size come from its metadata; a document that can't be read is hidden. */
    fun fetchDocument(path: String) {
        val screen = view as? WebLectureDetailFragment ?: return
        FirebaseStorage.getInstance().getReference(path).metadata
            .addOnSuccessListener { if (view != null) screen.bindDocumentMetadata(it) }
            .addOnFailureListener { if (view != null) screen.hideDocumentSection() }
    }

    /**
     * A lecture from a CSV list is applied for on its own page; otherwise the user's status turns
     * registered, or back to invited when already registered.
     */
    fun applyOrCancel() {
        val lecture = webLecture ?: return
        if (lecture.isCSVEvent) {
            (view as? Fragment)?.let { openUrlFromFragment(it, lecture.trimEventUrl) }
            return
        }
        val status = if (lecture.isRegisteredEvent) STATUS_INVITED else STATUS_REGISTERED
        wlFieldApi.setFieldOption(eventId, EventUserQuery.build(status))
            .compose(applySchedulers())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ loadData(false) }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** Mails the lecture's organiser about it. */
    fun sendMail() {
        val lecture = webLecture ?: return
        wlFieldApi.updateFieldValue(eventId, EventMessage.build(lecture))
            .compose(applySchedulers())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ showMessage(R.string.WL_DETAIL_MAIL_SENT) }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** Adds the lecture to the user's calendar, with its page as the note. */
    fun addToCalendar() {
        val lecture = webLecture ?: return
        eventCalendarFetcher.fetchEventCalendar(CalendarEvent.convertFromWebLecture(lecture, lecture.trimEventUrl))
            .compose(applySchedulers())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ response ->
                showMessage(if (response.isError) R.string.WL_DETAIL_CALENDAR_FAILED else R.string.WL_DETAIL_CALENDAR_ADDED)
            }, { view?.showError(it) })
            .addTo(disposables)
    }

    private fun showMessage(resId: Int) {
        view?.let { it.showToastMessage(it.getStringById(resId)) }
    }

    companion object {
        private const val STATUS_REGISTERED = "USER_REGISTERED"
        private const val STATUS_INVITED = "USER_INVITED"
    }
}
