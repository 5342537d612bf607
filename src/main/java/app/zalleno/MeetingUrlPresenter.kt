/*
 * Drives a web meeting screen. It asks the use case to create, fetch or store meeting addresses,
 * shows a progress dialog around each request, and reports results or errors to the attached view.
 * Every request subscribes on the app's computation scheduler, delivers on the Android main thread
 * and is kept in one CompositeDisposable until detach. Successful create, fetch, room and group
 * calls also post a MeetingUrlSelectedEvent on the default EventBus. Separately, it keeps a local
 * list with one entry per meeting type, filled by buildMeetingUrls and patched in place by
 * updateMeetingUrl.
 */
package app.zalleno

import android.content.Context
import app.chat.attachment.MeetingUrlInteractor as DepartmentProxyInterface
import app.util.AppEnvironment
import app.view.contract.WebMeetingView
import event.MeetingUrlSelectedEvent
import org.greenrobot.eventbus.EventBus
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class MeetingUrlPresenter {

    /**
     * Disposed in detach. A disposed CompositeDisposable disposes anything added to it later at
     * once, so requests made after detach are cancelled as soon as they are added.
     */
    private val disposables = CompositeDisposable()
    private var view: WebMeetingView? = null
    private val meetingUrls = ArrayList<WebMeetingUrl>()

    /**
     * Must be assigned before any request method runs, or the lateinit access throws.
     */
    lateinit var meetingUrlUseCase: DepartmentProxyInterface

    fun attach(view: WebMeetingView) {
        this.view = view
    }

    fun detach() {
        disposables.dispose()
        view = null
    }

    fun createMeetingUrl(request: ChatMeetingUrlRequest?) {
        // A null request returns without showing a progress dialog or calling back.
        if (request == null) {
            return
        }
        val disposable = meetingUrlUseCase.createChatMeetingUrl(request)
                .subscribeOn(AppEnvironment.instance.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({ webMeetingUrl ->
                    view?.openWebMeeting(webMeetingUrl)
                    // The event is posted only when a subscriber is registered. The first event
                    // argument is 0 here and 1 in fetchMeetingUrlByRoom, and nothing else differs
                    // between the two.
                    if (EventBus.getDefault().hasSubscriberForEvent(MeetingUrlSelectedEvent::class.java)) {
                        EventBus.getDefault().post(MeetingUrlSelectedEvent(0, webMeetingUrl.webMeetingType))
                    }
                }, {
                    view?.showError(it)
                })
        disposable.addTo(disposables)
    }

    fun fetchMeetingUrlByRoom(roomName: String?) {
        // A null or empty name does nothing: no dialog and no error.
        if (!roomName.isNullOrEmpty()) {
            val disposable = meetingUrlUseCase.getWebMeetingUrl(roomName!!)
                    .subscribeOn(AppEnvironment.instance.computationScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view?.showProgressDialog(true) }
                    .doFinally { view?.showProgressDialog(false) }
                    .subscribe({ webMeetingUrl ->
                        view?.openWebMeeting(webMeetingUrl)
                        if (EventBus.getDefault().hasSubscriberForEvent(MeetingUrlSelectedEvent::class.java)) {
                            EventBus.getDefault().post(MeetingUrlSelectedEvent(1, webMeetingUrl.webMeetingType))
                        }
                    }, {
                        view?.showError(it)
                    })
            disposable.addTo(disposables)
        }
    }

    /**
     * Returns the backing list itself, so entries that updateMeetingUrl patches later show through
     * to callers.
     */
    fun getMeetingUrls(): List<WebMeetingUrl> = meetingUrls

    /**
     * An index at or past the end gives null, and the index must not be negative.
     */
    fun getMeetingUrlAt(idx: Int) = if (idx < meetingUrls.size) meetingUrls[idx] else null

    /**
     * Appends without clearing, so each call adds five entries, or six with showCopyLink.
     * Positions do not follow type: the list holds types 1, 2, 5, 3, 4 and then 0, so
     * getMeetingUrlAt(2) returns the type 5 entry.
     */
    fun buildMeetingUrls(context: Context, showCopyLink: Boolean) {
        meetingUrls.add(WebMeetingUrl.CREATOR.buildWebMeetingUrl(context, 1))
        meetingUrls.add(WebMeetingUrl.CREATOR.buildWebMeetingUrl(context, 2))
        meetingUrls.add(WebMeetingUrl.CREATOR.buildWebMeetingUrl(context, 5))
        meetingUrls.add(WebMeetingUrl.CREATOR.buildWebMeetingUrl(context, 3))
        meetingUrls.add(WebMeetingUrl.CREATOR.buildWebMeetingUrl(context, 4))
        if (showCopyLink) {
            meetingUrls.add(WebMeetingUrl.CREATOR.buildWebMeetingUrl(context, 0))
        }
    }

    fun updateRoomMeetingUrl(roomId: String, selectMeeting: WebMeetingUrl, isBusyControlEnabled: Boolean) {
        // A null address is sent as an empty string and the type as its WebMeetingType.getName
        // name. On success the view gets the caller's busy-control flag.
        val disposable = meetingUrlUseCase.updateRoomMeetingUrl(roomId, selectMeeting.webMeetingUrl.orEmpty(), WebMeetingType.getName(selectMeeting.webMeetingType))
                .subscribeOn(AppEnvironment.instance.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({
                    view?.showMeetingLoading(isBusyControlEnabled)
                    if (EventBus.getDefault().hasSubscriberForEvent(MeetingUrlSelectedEvent::class.java)) {
                        // Room updates post 0 as the first event argument, and group updates post
                        // 1.
                        EventBus.getDefault().post(MeetingUrlSelectedEvent(0, selectMeeting.webMeetingType))
                    }
                }, {
                    view?.showError(it)
                })
        disposable.addTo(disposables)
    }

    fun updateGroupMeetingUrl(groupId: String, selectMeeting: WebMeetingUrl, isBusyControlEnabled: Boolean) {
        val disposable = meetingUrlUseCase.updateGroupMeetingUrl(groupId, selectMeeting.webMeetingUrl.orEmpty(), WebMeetingType.getName(selectMeeting.webMeetingType))
                .subscribeOn(AppEnvironment.instance.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({
                    view?.showMeetingLoading(isBusyControlEnabled)
                    if (EventBus.getDefault().hasSubscriberForEvent(MeetingUrlSelectedEvent::class.java)) {
                        EventBus.getDefault().post(MeetingUrlSelectedEvent(1, selectMeeting.webMeetingType))
                    }
                }, {
                    view?.showError(it)
                })
        disposable.addTo(disposables)
    }

    /**
     * Works locally only. It copies the address into the first entry of the same type in place,
     * and with no such entry nothing changes.
     */
    fun updateMeetingUrl(webMeetingUrl: WebMeetingUrl) {
        meetingUrls.firstOrNull {
            it.webMeetingType == webMeetingUrl.webMeetingType
        }?.let { item ->
            item.webMeetingUrl = webMeetingUrl.webMeetingUrl
        }
    }

    fun updateRequestMeetingUrl(requestId: String, selectMeeting: WebMeetingUrl) {
        // Unlike the room and group updates, this posts no event and always passes false to
        // showMeetingLoading.
        val disposable = meetingUrlUseCase.updateRequestMeetingUrl(requestId, selectMeeting.webMeetingUrl.orEmpty(), WebMeetingType.getName(selectMeeting.webMeetingType))
                .subscribeOn(AppEnvironment.instance.computationScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgressDialog(true) }
                .doFinally { view?.showProgressDialog(false) }
                .subscribe({
                    view?.showMeetingLoading(false)
                }, {
                    view?.showError(it)
                })
        disposable.addTo(disposables)
    }
}

/** An entry of the URL list for web meeting type [type], with no address chosen yet. */
private fun WebMeetingUrl.CREATOR.buildWebMeetingUrl(context: Context, type: Int): WebMeetingUrl =
    WebMeetingUrl().apply { webMeetingType = type }
