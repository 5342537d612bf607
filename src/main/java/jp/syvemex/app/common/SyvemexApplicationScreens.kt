package jp.syvemex.app.common

import app.beacon.BeaconInfo
import app.beacon.BeaconManager
import app.content.change.NotificationInfo
import app.di.AppComponent
import app.di.FragmentNavigator
import app.reception.BeaconListParam
import app.reception.BeaconRecord
import app.util.AnalyticsSetup
import app.util.getStringPref
import event.AcceptWMEvent
import event.RejectWMEvent
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.MainActivity
import jp.syvemex.app.presentation.activity.WebMeetingActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.presentation.fragment.BaseFragment
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The members of SyvemexApplication that name the screens' classes (the component, which names every
 * screen, and the notification that opened the app): they stand here, beside the class, and come into
 * the build with the screens. The process has one application, so their state is held once.
 */

private var screenComponent: FragmentNavigator? = null

/**
 * The component (app.di.AppComponent): BaseFragment hands each screen to it (inject), and it fills the
 * screen through its injectors; it also hands out the use cases that some screens and holders ask it for.
 * It is built on first use.
 */
val SyvemexApplication.component: FragmentNavigator
    get() = screenComponent ?: synchronized(SyvemexApplication::class.java) {
        screenComponent ?: AppComponent.create(this).also { screenComponent = it }
    }

private var openingNotification: NotificationInfo? = null

/** The notification that opened the app, kept until the main screen takes it (SplashActivity sets it, SplashFragment reads it). */
val SyvemexApplication.pendingNotification: NotificationInfo?
    get() = openingNotification

fun SyvemexApplication.setPendingNotification(info: NotificationInfo?) {
    openingNotification = info
}

private var incomingCallDialog: CommonAlertDialog? = null

/**
 * The incoming web meeting call over the screen in front: with [incoming] and the room, it asks the
 * user to answer (the meeting opens as the receiver) or decline; AcceptWMEvent and RejectWMEvent tell
 * the main screen, which records the answer. Without [incoming] (the call is no longer there) it closes.
 */
fun SyvemexApplication.showWebMeetingDialog(incoming: Boolean, room: WMRoomRQ?) {
    if (!incoming || room == null) {
        closeRoom()
        return
    }
    if (incomingCallDialog?.isShowing == true) return
    val activity = getCurrentActivityRef()?.get() ?: return
    val caller = room.senderData.orEmpty()
    incomingCallDialog = CommonAlertDialog(activity, 2)
        .setContentText(activity.getString(R.string.web_meeting_incoming, caller))
        .setYesLabelRes(R.string.ap1024_response)
        .setCancelLabelRes(R.string.ap1024_rejection)
        .setYesListener { dialog ->
            dialog.dismiss()
            EventBus.getDefault().post(AcceptWMEvent())
            WebMeetingActivity.createIntent(activity, room, true)
        }
        .setCancelListener { dialog ->
            dialog.dismiss()
            EventBus.getDefault().post(RejectWMEvent())
        }
        .apply { setOnDismissListener { incomingCallDialog = null } }
    incomingCallDialog?.show()
}

/** Closes the incoming call's dialog: the caller gave up or the room ended. */
fun SyvemexApplication.closeRoom() {
    incomingCallDialog?.dismiss()
    incomingCallDialog = null
}

/**
 * Tells the screens (ACTION_UPDATE_USER_PERMISSION) to redraw the limited notice from the user's
 * restriction as the request just stored it. The server gives the restriction only in answer to the
 * request itself (PUT function_restriction), so asking again would send the request twice.
 */
fun SyvemexApplication.checkUserPermission() = sendBroadcast(Intent(BaseFragment.ACTION_UPDATE_USER_PERMISSION))

/** The incoming call as the evaluation screen hands it on: the same dialog. */
fun SyvemexApplication.handleIncomingWebMeeting(incoming: Boolean, room: WMRoomRQ?) = showWebMeetingDialog(incoming, room)

/** Goes back to the main screen, closing the screens above it (the meeting request screens when they are done). */
fun SyvemexApplication.goHome() {
    startActivity(MainActivity.createIntent(this)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
}

/**
 * A meeting's web meeting setting changed: back on the main screen, whose meeting lists load again
 * when it shows ([showMeetingType]: it opens on the meeting type).
 */
fun SyvemexApplication.callRefreshUserPlaceList2(showMeetingType: Boolean) {
    startActivity(MainActivity.createIntent(this, showMeetingType = showMeetingType)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
}

fun SyvemexApplication.handleBackNavigation(showMeetingType: Boolean) = callRefreshUserPlaceList2(showMeetingType)

/**
 * The device started again (BootCompletedReceiver). The process start ran AppStartup in onCreate;
 * where it failed and no main screen is open, it runs once more.
 */
fun SyvemexApplication.onBootCompleted(mainActivity: MainActivity?) {
    if (mainActivity == null && !app.screenmenu.AppStartup.isInitialized) app.screenmenu.AppStartup.start(this)
}

/**
 * The area watch of the hospital checked in at (set on by a check-in there): the beacon service scans in the
 * foreground, and each beacon it reports in reach goes to the server as the user's movement history, under the
 * office of the check-in (PREF_BEACON_OFFICE_ID), with the iBeacon UUID that the scan looks for.
 */
fun SyvemexApplication.startAreaWatch() {
    val beacons = BeaconManager.getInstance()
    beacons.setForegroundNotification(AnalyticsSetup.createForegroundNotification(this), 101)
    val uuid = "E30C64A3-9669-48CC-99CA-5EED81C1C252"
    beacons.loadLibrary2(this, object : BeaconManager.StateListener {
        override fun onStateChanged(before: BeaconInfo, after: BeaconInfo) {
            if (after.state == BeaconManager.State.ServiceConnected) beacons.startMonitoring()
            if (after.state != BeaconManager.State.Beacon) return
            val scanTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date())
            val record = BeaconRecord(System.currentTimeMillis(), getStringPref("PREF_BEACON_OFFICE_ID"), after.macAddress,
                scanTime, loginUser?.id, uuid, after.major.toString(), after.minor.toString())
            component.getBeaconUseCase().fetchBeaconList(BeaconListParam(arrayListOf(record)))
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Logger.error(it) })
        }
    }, uuid)
}
