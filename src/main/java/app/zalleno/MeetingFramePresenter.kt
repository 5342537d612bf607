/*
 * Splits a MeetingAspiration's meeting frames into frames starting today and frames starting
 * later, and prepares the chat meeting URL request used to open one. loadFrames keeps frames whose
 * status strings mark them as pending or fixed, then buckets them by start time. It shows only
 * today's frames, with a flag for whether later ones exist, and stores the request. onFrameClick
 * indexes today's frames followed by otherFrames, and it needs loadFrames to have run first,
 * because request starts out null and is force-unwrapped.
 */
package app.zalleno

import app.util.AppEnvironment
import app.util.DateFormatter
import app.view.contract.MeetingFrameView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.meeting.frame.MeetingAspiration
import jp.syvemex.app.domain.model.meeting.frame.MeetingFrame
import io.reactivex.disposables.CompositeDisposable

class MeetingFramePresenter {

    private val disposables = CompositeDisposable()

    private var view: MeetingFrameView? = null

    private var frames = ArrayList<MeetingFrame>()

    private var upcomingFrames = ArrayList<MeetingFrame>()

    private var request: ChatMeetingUrlRequest? = null

    var otherFrames = ArrayList<MeetingFrame>()
        private set

    /**
     * The current user is looked up once, on first access, and the result is kept for later reads.
     */
    val user: User? by lazy {
        loadCurrentUser()
    }
    private fun loadCurrentUser(): User? = AppEnvironment.instance.application.currentUser()

    /**
     * Returns true only when applyStatus differs from the self-cancel string and status equals the
     * new-status string, both taken from resources.
     */
    private fun MeetingFrame.isPendingNotCancelled(): Boolean {
        val pendingString = AppEnvironment.instance.getString2(R.string.AP1125_APPLY_STATUS_SELF_CANCEL)
        val statusString = AppEnvironment.instance.getString2(R.string.AP1125_STATUS_NEW)

        return this.applyStatus != pendingString && this.status == statusString
    }

    fun attachView (view: MeetingFrameView) {
        this.view = view
    }

    /**
     * Index counts over today's frames followed by the other frames; the combined list is built
     * per call, so frames keeps its size.
     */
    fun onFrameClick(index: Int) {
        val allFrames = frames + otherFrames
        // An index beyond the combined list throws, as does calling this before loadFrames has set
        // request.
        view?.openMeetingFrame(allFrames[index], request!!)
    }


    fun loadFrames(meetingAspiration: MeetingAspiration) {
        val frame = ArrayList<MeetingFrame>()

        meetingAspiration.meetingFrames?.let { it ->
            frame.addAll(
                    it.filter {
                        // Kept frames are either pending (new and not self-cancelled) or fixed;
                        // all other statuses are dropped.
                        it.isPendingNotCancelled() || it.status == AppEnvironment.instance.getString2(R.string.AP1125_STATUS_FIXED)
                    }
            )
        }

        val today = DateFormatter.startOfToday()
        val startOfDay = today
        // The end of the day is the next day's start minus 1 ms, so both ends of the window are
        // inclusive.
        val endOfDay = java.util.Date(DateFormatter.nextDay(today).time - 1)

        // frames starting before today are skipped
        frame.forEach {
            // A null start counts as 0L, so such frames are skipped as well.
            if ((it.start?.time ?: 0L) >= startOfDay.time) {
                if (endOfDay.time >= (it.start?.time ?: 0L)) {
                    // For example, a frame starting at 09:00 today goes to upcomingFrames, and one
                    // starting at 00:00 tomorrow goes to otherFrames.
                    upcomingFrames.add(it)
                } else {
                    otherFrames.add(it)
                }
            }
        }

        // Lists are only appended to, so a repeated loadFrames adds to frames, upcomingFrames and
        // otherFrames rather than replacing them.
        frames.addAll(upcomingFrames)
        val haveOtherFrames = otherFrames.size > 0
        view?.showMeetingFrames(frames, haveOtherFrames)

        val chatMeetingUrlRequest = ChatMeetingUrlRequest().apply{
            // roomId is left empty, and missing office user ids fall back to empty strings.
            roomId = ""
            drOfficeUserId = meetingAspiration.officeUserId ?: ""
            mrOfficeUserId = user?.officeUserId ?: ""
        }
        request = chatMeetingUrlRequest
    }
}
