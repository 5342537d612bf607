package jp.syvemex.app.common.extension

import androidx.fragment.app.Fragment
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.WebMeetingActivity

/** Opens the web meeting screen for [room] (the screen itself checks the network). */
fun Fragment.openWebMeeting(room: WMRoomRQ?) = WebMeetingActivity.createIntent(context, room)

@JvmName("openWebMeetingOf")
fun openWebMeeting(fragment: Fragment, room: WMRoomRQ?) = fragment.openWebMeeting(room)
