package app.group.contents

import android.os.Bundle
import android.view.View
import app.office.repo.MemberListFetcher
import app.office.repo.OfficeUserDetailFetcher
import app.office.repo.RoomCreateFallback
import app.office.repo.UserHistoryFetcher
import app.office.repo.WebMeetingRoomCreator
import app.usecase2.RlmRatingUseCase
import app.util.AppEnvironment
import callback.VideoCallView
import com.google.gson.Gson
import com.opentok.android.Connection
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.webmeeting.DataSignal
import jp.syvemex.app.domain.model.webmeeting.Participant
import jp.syvemex.app.domain.model.webmeeting.RoomState
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import logging.Logger

/**
 * The video web meeting (WebMeetingFragment): joins the room that the activity was started for
 * (KEY_WM_ROOM_INFO), connects its video session, publishes this device's camera and microphone,
 * shows the other participants' streams (one main, the others as members) and the document that a
 * participant shares, and keeps the room's status in the realtime database (0 calling, 1 in the
 * meeting, 2 declined, 4 no room).
 */
class WebMeetingPresenter {

    /** Which view fills the screen: another participant, this device, a shared screen or a shared file. */
    enum class MainViewMode { SUBSCRIBER, PUBLISHER, SHARE_SCREEN, SHARE_FILE }

    lateinit var getDocumentUseCase: MemberListFetcher

    lateinit var joinRoomUseCase: WebMeetingRoomCreator

    lateinit var listenFirWMRoomUseCase: OfficeUserDetailFetcher

    lateinit var outRoomUseCase: RoomCreateFallback

    lateinit var webMeetingDependency: RlmRatingUseCase

    lateinit var updateFirWMRoomStatusUseCase: UserHistoryFetcher

    private var view: VideoCallView? = null
    private val disposables = CompositeDisposable()
    private val callDisposables = CompositeDisposable()

    private var roomRq: WMRoomRQ? = null
    private var isReceiver = false
    private var participant: Participant? = null
    private var session: Session? = null
    private var publisher: Publisher? = null

    /** The other participants' subscribers by stream id, in the order they came. */
    private val subscribers = LinkedHashMap<String, Subscriber>()
    private var mainStreamId: String? = null
    private var viewMode = MainViewMode.PUBLISHER
    private var publishAudio = true
    private var publishVideo = false
    private var videoFit = false
    private var controlsShown = true
    private var switching = false

    /** The shared document on screen, its page (0-based), and whether the pager is being dragged. */
    private var documentId: String? = null
    private var currentPage = 0
    private var pageScrollState = 0

    private val myOfficeUserId: String?
        get() = AppEnvironment.application.getLoginUser()?.officeUserId

    fun attachView(view: VideoCallView) {
        this.view = view
    }

    fun restoreArguments(extras: Bundle?) {
        roomRq = extras?.getParcelable("KEY_WM_ROOM_INFO")
        isReceiver = extras?.getBoolean("KEY_IS_RECEIVER") ?: false
    }

    /** Whether the document pages may be turned here: in a web meeting room every participant turns them. */
    fun checkWebMeetingRoom(): Boolean = roomRq?.webMeeting == true

    /** Joins the room: the server gives the session and its token; the session starts once the permissions are asked. */
    fun enterRoom() {
        val rq = roomRq ?: return
        view?.setViewNotifyVisible(View.VISIBLE, 0)
        joinRoomUseCase.createRoom(rq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                participant = it
                if (isReceiver) updateStatus(myOfficeUserId, 1) else waitForAnswer()
                view?.requestSessionPermissions()
            }, {
                Logger.error(it)
                showNotice(1, R.string.web_meeting_failed)
            })
            .addTo(callDisposables)
    }

    /** Connects the video session of the joined room. */
    fun startSession() {
        val joined = participant ?: return
        val context = AppEnvironment.getContext()
        session?.disconnect()
        session = Session(context, joined.apiKey.orEmpty(), joined.roomSession.orEmpty()).also {
            it.setSessionListener(sessionListener)
            it.setSignalListener(signalListener)
            it.connect(joined.userToken.orEmpty())
        }
    }

    /** Publishes this device's camera and microphone to the session, as set by setPublishAudio/setPublishVideo. */
    fun startPublishing() {
        val current = session ?: return
        val local = publisher ?: Publisher(AppEnvironment.getContext()).also { publisher = it }
        local.publishAudio = publishAudio
        local.publishVideo = publishVideo
        current.publish(local)
        val joined = participant
        view?.showVideoView(local.view, joined?.avatar.orEmpty(), joined?.lastName.orEmpty(), joined?.firstName.orEmpty())
        view?.setVideoEnabled(true)
    }

    fun setPublishAudio(enabled: Boolean) {
        publishAudio = enabled
        publisher?.publishAudio = enabled
    }

    fun setPublishVideo(enabled: Boolean) {
        publishVideo = enabled
        publisher?.publishVideo = enabled
    }

    fun isPublishAudio(): Boolean = publishAudio

    fun isPublishVideo(): Boolean = publishVideo

    fun toggleMicrophone() {
        setPublishAudio(!publishAudio)
        view?.setVideoFrame(publishAudio)
    }

    fun toggleVideoPublish() {
        setPublishVideo(!publishVideo)
        view?.setVideoMirror(publishVideo)
    }

    fun cycleCamera2() {
        publisher?.cycleCamera()
    }

    /** Shows or hides the toolbar, the controls and the members (a tap on the main video or the document). */
    fun toggleCamera() {
        controlsShown = !controlsShown
        view?.setVideoRecording(controlsShown)
        view?.setVideoShared(controlsShown)
    }

    /** Stops or starts receiving the main participant's video. */
    fun toggleSubscriberVideo() {
        val main = mainStreamId?.let { subscribers[it] } ?: return
        main.subscribeToVideo = !main.subscribeToVideo
        view?.showVideoError()
        view?.showVideoState(View.VISIBLE, true, main.stream.streamId)
    }

    fun isVideoFit(): Boolean = videoFit

    fun setVideoFit(fit: Boolean) {
        videoFit = fit
    }

    fun getViewMode(): MainViewMode = viewMode

    fun getConnectionSubscribers(): Map<String, Subscriber> = subscribers

    fun hasVideoStream(streamId: String): Boolean = subscribers[streamId]?.stream?.hasVideo() == true

    fun isStreamVideoSubscribed(streamId: String): Boolean = subscribers[streamId]?.subscribeToVideo == true

    fun hasActiveSubscriber(): Boolean = mainStreamId != null

    /** Whether the main participant's video is received; null when that participant sends none. */
    fun isCurrentVideoSubscribed(): Boolean? {
        val main = mainStreamId?.let { subscribers[it] } ?: return null
        return if (main.stream.hasVideo()) main.subscribeToVideo else null
    }

    /** Whether a member can't be swapped into the main view now (a file or a screen is shared, or a swap runs). */
    fun isMemberSwitchLocked(): Boolean = switching || viewMode == MainViewMode.SHARE_FILE || viewMode == MainViewMode.SHARE_SCREEN

    /** Makes the member of [streamId] the main participant; the main one goes back among the members. */
    fun switchMainSubscriber(streamId: String) {
        val next = subscribers[streamId] ?: return
        switching = true
        val previous = mainStreamId?.let { subscribers[it] }
        mainStreamId = streamId
        viewMode = MainViewMode.SUBSCRIBER
        view?.createViewSubscriber(next, true)
        previous?.let { view?.createViewMember(it, 0) }
        switching = false
    }

    fun setPageSyncState(state: Int) {
        pageScrollState = state
    }

    /** Tells the others the page on screen; -1 when a new document opens on its first page. */
    fun sendPageChange(position: Int) {
        val page = if (position < 0) 0 else position
        if (page == currentPage && position >= 0) return
        currentPage = page
        val signal = DataSignal().apply {
            file = documentId
            this.page = page + 1
            officeUserId = myOfficeUserId
        }
        session?.sendSignal(SIGNAL_PAGE, Gson().toJson(signal))
    }

    fun onViewShown() {
        session?.onResume()
    }

    fun onViewHidden() {
        session?.onPause()
    }

    /** Leaves the session and joins the room again; on [recall] this participant calls the other one anew and waits for the answer. */
    fun exitRoom(recall: Boolean = false) {
        leaveRoom(true)
        resetState()
        if (recall) isReceiver = false
        enterRoom()
    }

    /** Leaves the room; unless [keepScreen], the screen closes once the server has been told. */
    fun leaveRoom(keepScreen: Boolean = false) {
        callDisposables.clear()
        publisher?.let { session?.unpublish(it) }
        session?.disconnect()
        session = null
        if (isReceiver) updateStatus(myOfficeUserId, 4)
        val rq = roomRq ?: return
        outRoomUseCase.createRoomOrDefault(rq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (!keepScreen) view?.setVideoMuted(false) }, { Logger.error(it) })
            .addTo(disposables)
    }

    /** Closing while still calling: the other participant's incoming call is withdrawn. */
    fun deleteReceiverStatus() {
        roomRq?.getReceiverId(myOfficeUserId)?.let { updateStatus(it, 4) }
    }

    /** Forgets the streams and the shared document (after the session ended or before a new one). */
    fun resetState() {
        subscribers.clear()
        mainStreamId = null
        documentId = null
        currentPage = 0
        viewMode = MainViewMode.PUBLISHER
        publisher = null
        view?.showVideoClosed()
    }

    fun release() {
        callDisposables.clear()
        disposables.clear()
        session?.disconnect()
        session = null
        view = null
    }

    private fun updateStatus(officeUserId: String?, status: Int) {
        officeUserId ?: return
        updateFirWMRoomStatusUseCase.fetchHistory(officeUserId, status)
            .subscribe({}, { Logger.error(it) })
            .addTo(disposables)
    }

    /** The caller waits for the other participant's answer: declined, gone, or no answer within a minute. */
    private fun waitForAnswer() {
        val receiverId = roomRq?.getReceiverId(myOfficeUserId) ?: return
        listenFirWMRoomUseCase.fetchUserDetail(receiverId)
            .repeat()
            .takeUntil { it.status != 0 }
            .filter { it.status != 0 }
            .timeout(ANSWER_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.status) {
                    1 -> Unit
                    2 -> showNotice(2, R.string.web_meeting_declined)
                    else -> showNotice(4, R.string.web_meeting_ended)
                }
            }, {
                if (subscribers.isEmpty()) showNotice(5, R.string.web_meeting_no_answer)
            })
            .addTo(callDisposables)
    }

    private fun showNotice(type: Int, message: Int) {
        view?.setViewNotifyVisible(View.VISIBLE, type, AppEnvironment.getString(message))
    }

    private val sessionListener = object : Session.SessionListener {
        override fun onConnected(session: Session) {
            if (isReceiver) view?.setViewNotifyVisible(View.GONE)
            view?.showVideoEmpty()
        }

        override fun onDisconnected(session: Session) {
            view?.showVideoClosed()
        }

        override fun onStreamReceived(session: Session, stream: Stream) {
            val subscriber = Subscriber(AppEnvironment.getContext(), stream)
            session.subscribe(subscriber)
            subscribers[stream.streamId] = subscriber
            view?.setViewNotifyVisible(View.GONE)
            when {
                stream.streamVideoType == Stream.StreamVideoType.StreamVideoTypeScreen -> {
                    mainStreamId?.let { id -> subscribers[id]?.let { view?.createViewMember(it, 0) } }
                    mainStreamId = stream.streamId
                    viewMode = MainViewMode.SHARE_SCREEN
                    view?.setVideoLocal(true)
                    view?.createViewSubscriber(subscriber, true)
                }
                mainStreamId == null -> {
                    mainStreamId = stream.streamId
                    if (viewMode != MainViewMode.SHARE_FILE) viewMode = MainViewMode.SUBSCRIBER
                    view?.createViewSubscriber(subscriber, true)
                }
                else -> view?.createViewMember(subscriber)
            }
        }

        override fun onStreamDropped(session: Session, stream: Stream) {
            subscribers.remove(stream.streamId)
            if (stream.streamId != mainStreamId) {
                view?.showVideoName(stream.streamId)
                return
            }
            if (viewMode == MainViewMode.SHARE_SCREEN) view?.setVideoLocal(false)
            val next = subscribers.values.firstOrNull()
            mainStreamId = next?.stream?.streamId
            if (next != null) {
                view?.showVideoName(next.stream.streamId)
                if (viewMode != MainViewMode.SHARE_FILE) viewMode = MainViewMode.SUBSCRIBER
                view?.createViewSubscriber(next, true)
            } else {
                if (viewMode != MainViewMode.SHARE_FILE) viewMode = MainViewMode.PUBLISHER
                view?.showVideoReconnect()
                showNotice(6, R.string.web_meeting_left)
            }
        }

        override fun onError(session: Session, error: OpentokError) {
            Logger.debug("web meeting session: " + error.message)
            showNotice(1, R.string.web_meeting_failed)
        }
    }

    private val signalListener = object : Session.SignalListener {
        override fun onSignalReceived(session: Session, type: String?, data: String?, connection: Connection?) {
            if (data == null || connection == session.connection) return
            val streamId = subscribers.values.firstOrNull { it.stream.connection == connection }?.stream?.streamId.orEmpty()
            try {
                when (type) {
                    SIGNAL_ROOM_STATE -> onRoomState(RoomState.from(data))
                    SIGNAL_PAGE -> DataSignal.from(data).page?.let { currentPage = it - 1; view?.showVideoCount(it - 1) }
                    SIGNAL_MOUSE -> DataSignal.from(data).mouse?.let {
                        view?.showVideoLocation(streamId, it.x ?: 0.0, it.y ?: 0.0, DataSignal.from(data).click == true)
                    }
                    SIGNAL_TRANSLATE -> DataSignal.from(data).translate?.let { view?.showVideoPosition(it.x ?: 0.0, it.y ?: 0.0) }
                    SIGNAL_ZOOM -> DataSignal.from(data).zoom?.let { view?.setVideoVolume(it / 100f) }
                }
            } catch (e: RuntimeException) {
                Logger.error(e)
            }
        }
    }

    /** A participant shares a file (its pages are loaded and shown) or goes back to the video call. */
    private fun onRoomState(state: RoomState) {
        if (state.isShareFile) {
            viewMode = MainViewMode.SHARE_FILE
            view?.setVideoHold(true)
            view?.setVideoCamera(true)
            if (state.documentId == documentId) return
            documentId = state.documentId
            getDocumentUseCase.fetchMembers(roomRq?.roomId, state.documentId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.setVideoSpeaker(true) }
                .doFinally { view?.setVideoSpeaker(false) }
                .subscribe({ pages ->
                    view?.showVideoList(pages.toMutableList())
                    state.documentInfo?.dataSignal?.page?.let { view?.showVideoCount(it - 1) }
                }, { Logger.error(it) })
                .addTo(callDisposables)
        } else if (state.isVideoCall) {
            documentId = null
            viewMode = if (mainStreamId != null) MainViewMode.SUBSCRIBER else MainViewMode.PUBLISHER
            view?.setVideoHold(false)
            view?.setVideoCamera(false)
        }
    }

    companion object {
        private const val SIGNAL_ROOM_STATE = "roomState"
        private const val SIGNAL_PAGE = "page"
        private const val SIGNAL_MOUSE = "mouse"
        private const val SIGNAL_TRANSLATE = "translate"
        private const val SIGNAL_ZOOM = "zoom"
        private const val ANSWER_TIMEOUT_SECONDS = 60L
    }
}
