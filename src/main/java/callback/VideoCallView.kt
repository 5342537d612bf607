/*
 * Contract for the video call screen. It covers hold, share, mirror, speaker, camera, recording
 * and mute toggles, plus views for the OpenTok Subscriber streams. It also handles session
 * permission requests, reconnect and connection notices, chat items, and timing, position and
 * volume updates.
 */
package callback

import android.view.View

import com.opentok.android.Subscriber

import jp.syvemex.app.domain.model.webmeeting.FileItem as ChatItem

interface VideoCallView : BaseView {
    fun setVideoHold(isHold: Boolean)
    fun setVideoShared(isShared: Boolean)
    fun setVideoEnabled(isEnable: Boolean)
    fun setVideoMirror(isMirror: Boolean)
    fun setVideoSpeaker(isSpeaker: Boolean)
    fun setVideoCamera(isFront: Boolean)
    fun setVideoRecording(isRecording: Boolean)
    fun setVideoReady(isReady: Boolean)
    fun setVideoLocal(isSmall: Boolean)
    fun requestSessionPermissions()
    fun showVideoReconnect()
    fun showVideoLoading()
    fun showVideoList(chatList: MutableList<ChatItem>)
    fun showVideoView(v: View, tag: String, name: String, type: String)
    fun showVideoState(index: Int, isActive: Boolean, type: String)
    fun showVideoClosed()
    fun showVideoTime(time: Long, value: Double)
    fun showVideoEmpty()
    fun showVideoCount(count: Int)
    fun showVideoLocation(location: String, opacity: Double, speed: Double, isClickable: Boolean)
    fun showVideoError()
    /**
     * isDisconnected defaults to false here, while createViewMember uses an Int that defaults to
     * -1.
     */
    fun createViewSubscriber(subscriber: Subscriber, isDisconnected: Boolean = false)
    fun createViewMember(subscriber: Subscriber, isDisconnected: Int = -1)
    fun showVideoNotice(status: Int, isVisible: Boolean, message: String)
    /**
     * errorCode defaults to -1 and roomId to null, so a caller can report a connecting status
     * alone.
     */
    fun setViewNotifyVisible(statusConnecting: Int, errorCode: Int = -1, roomId: String? = null)
    fun setVideoMuted(isMuted: Boolean)
    fun setVideoVolume(value: Float)
    fun showVideoPosition(x: Double, y: Double)
    fun showVideoName(room: String)
    fun setVideoFrame(isFrame: Boolean)
}
