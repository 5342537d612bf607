/*
 * Routes each launch of the app to the right place: onCreate and onNewIntent take a URI from the
 * intent data or a "DEEP_LINK" string extra, or else look for an "actionType" extra, and hand it
 * to handleUri or handleIntent. A signed-in user with an active session is sent on to
 * MainActivity, or has the notification forwarded over EventBus to screens already open. Anyone
 * else has the notification stored on the application as pending and sees SplashFragment.
 * SplashFragment also appears when an InitEvent reports completion, because several paths show it
 * only once AppStartup.isInitialized is true. handler2 carries both the 200 ms event posts and the
 * 1500 ms finish.
 */
package jp.syvemex.app.presentation.activity

import jp.syvemex.app.common.setPendingNotification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import app.content.change.NotificationInfo
import app.screenmenu.AppStartup
import app.util.AppEnvironment
import event.InitEvent
import event.InvitationNotificationEvent
import event.RedirectGroupEvent
import event.UriEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isDeepLinkAction
import jp.syvemex.app.common.extension.isInvitationUri
import jp.syvemex.app.common.extension.isNotificationUri
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.presentation.fragment.SplashFragment
import org.greenrobot.eventbus.ThreadMode

class SplashActivity : BaseActivity() {

    /**
     * Handler created on the thread that builds the activity, normally the main thread. onDestroy
     * removes only finishRunnable from it, so the 200 ms event-post lambdas still run after
     * superFinish has ended this activity.
     */
    private val handler2 = Handler()
    /**
     * Kept as a field so onDestroy can remove this same instance from handler2.
     */
    private val finishRunnable = Runnable { finishActivity(this@SplashActivity) }

    /**
     * NotificationInfo.fromIntent may return null, so openingPage may be null too. If AppStartup
     * is not yet initialized and no one is signed in, this does nothing and does not store the
     * notification; the fragment then appears only through onMessageEvent.
     */
    private fun handleIntent(intent: Intent) {
        val notificationInfo = NotificationInfo.fromIntent(intent)
        val openingPage = notificationInfo?.getOpeningPage()

        if (hasSignedInUser() && isSessionActive()) {
            launchMain(openingPage, notificationInfo)
        } else {
            if (AppStartup.isInitialized) {
                AppEnvironment.instance.application.setPendingNotification(notificationInfo)
                showStartFragment()
            }
        }

    }

    private fun showStartFragment() {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, SplashFragment())
            .commit()
    }

    /**
     * Counts as signed in only when a logged-in user exists and its id is neither null nor empty.
     */
    private fun hasSignedInUser() = !AppEnvironment.instance.application.getLoggedInUser()?.id.isNullOrEmpty()
    private fun isSessionActive() = AppEnvironment.instance.application.isSessionActive()

    /**
     * Brings the existing task forward, then finishes this splash with superFinish before the
     * event is queued.
     */
    private fun dispatchNotificationDelayed(notificationInfo: NotificationInfo) {
        bringAppToFront()
        superFinish()
        // The event is posted after a short delay so the receiving screen can take over first
        handler2.postDelayed({ postNotificationEvent(this, notificationInfo) }, 200)
    }

    /**
     * Brings the app forward only when the current screen is QRCodeInvitationActivity; otherwise
     * it just finishes and queues the InvitationNotificationEvent 200 ms later.
     */
    private fun dispatchInvitationDelayed(notificationInfo: NotificationInfo) {
        val activity = AppEnvironment.instance.application.getCurrentActivityRef()?.get()
        if (activity is QRCodeInvitationActivity) {
            bringAppToFront()
        }
        superFinish()
        handler2.postDelayed({ postInvitationEvent(this, notificationInfo) }, 200)
    }

    /**
     * Deep-link actions are checked first and return early. Any other URI is first offered to
     * UriEvent subscribers and then routed by whether this splash is the root of its task.
     */
    fun handleUri(uri: Uri) {
        if(isDeepLinkAction(uri)) {
            // Clear the launch data so the link is not handled again
            if (intent != null) {
                intent.extras?.clear()
            }
            intent?.data = null
            // The link is opened through the application's runWhenReady rather than on the spot.
            AppEnvironment.instance.application.runWhenReady { openDeepLink(uri) }
            return
        }

        val uriEvent = UriEvent(uri)
        // The UriEvent is posted only when some subscriber is registered, so it is dropped
        // otherwise.
        if (EventBus.getDefault().hasSubscriberForEvent(UriEvent::class.java)) {
            EventBus.getDefault().post(uriEvent)
        }

        // isTaskRoot is true when this splash is the first activity in its task, with no other
        // screens of the app beneath it.
        if (isTaskRoot) {
            if (AppStartup.isInitialized) {
                AppEnvironment.instance.application.setPendingNotification(NotificationInfo.fromUri(uri))
                showStartFragment()
            }
        } else {
            when  {
                // Notification URIs: with a valid session the notification is dispatched to the
                // open screens. Without one, another current screen is finished while this splash
                // stays, and nothing is stored as pending in that branch.
                uri.isNotificationUri() -> {
                    if (hasSignedInUser() && isSessionActive()) {
                        dispatchNotificationDelayed(NotificationInfo.fromUri(uri))
                    } else {
                        val activity = AppEnvironment.instance.application.getCurrentActivityRef()?.get()
                        if (activity != null && activity !is SplashActivity) {
                            activity.finish()
                        } else {
                            AppEnvironment.instance.application.setPendingNotification(NotificationInfo.fromUri(uri))
                            showStartFragment()
                        }
                    }
                }
                // Invitation URIs follow the same rules as notification URIs but dispatch an
                // InvitationNotificationEvent.
                uri.isInvitationUri() -> {
                    if (hasSignedInUser() && isSessionActive()) {
                        dispatchInvitationDelayed(NotificationInfo.fromUri(uri))
                    } else {
                        val activity = AppEnvironment.instance.application.getCurrentActivityRef()?.get()
                        if (activity != null && activity !is SplashActivity) {
                            activity.finish()
                        } else {
                            AppEnvironment.instance.application.setPendingNotification(NotificationInfo.fromUri(uri))
                            showStartFragment()
                        }
                    }
                }
                else -> handler2.postDelayed(finishRunnable, 1500)
            }
        }
    }

    /**
     * Sets the main-launched flag before starting MainActivity and passes along the data URI of
     * this activity's intent. It then finishes the splash so Back does not return to it.
     */
    fun launchMain(openingPage: OpeningPage?, notificationInfo: NotificationInfo?) {
        AppEnvironment.instance.application.setMainLaunched(true)
        startActivity(MainActivity.createIntent(this, openingPage, notificationInfo).setData(intent.data))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        registerEventBus(this)

        // intent.data wins over the DEEP_LINK extra. Routing precedence is URI, then actionType,
        // then plain start; with none of them and startup not initialized, nothing is shown until
        // an InitEvent arrives.
        val uri: Uri? = intent.data ?: intent.getStringExtra("DEEP_LINK")?.let { deeplink  -> Uri.parse(deeplink) }
        when {
            uri != null -> handleUri(uri)
            intent.hasExtra("actionType") -> handleIntent(intent)
            AppStartup.isInitialized -> showStartFragment()
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy. finishRunnable is removed so a pending 1500 ms
        // finish does not fire on a destroyed activity.
        unregisterEventBus(this)
        handler2.removeCallbacks(finishRunnable)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the fragment transaction in showStartFragment runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: InitEvent) {
        if (event.isCompleted()) showStartFragment()
    }

    /**
     * setIntent is not called, so the intent property still returns the launching intent.
     * launchMain and the extras clearing in handleUri therefore work on the first intent, not this
     * one. Unlike onCreate, there is no fallback to showStartFragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data ?: intent.getStringExtra("DEEP_LINK")?.let { Uri.parse(it) }
        if (uri != null) {
            handleUri(uri)
        } else if (intent.hasExtra("actionType")) {
            handleIntent(intent)
        }
    }

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        /**
         * Each intent gets the current time in milliseconds as its action, so two intents for
         * different notifications do not compare equal under Intent.filterEquals. The "actionType"
         * extra is what sends onCreate and onNewIntent to handleIntent.
         */
        fun createIntent(context: Context, notificationInfo: NotificationInfo): Intent {
            val intent = Intent(context, SplashActivity::class.java).apply {
                action = System.currentTimeMillis().toString()
                putExtra("actionType", notificationInfo.actionType)
                putExtra("type", notificationInfo.roomType)
                putExtra("notificationId", notificationInfo.notificationId)
                putExtra("idRoom", notificationInfo.roomId)
                putExtra("groupId", notificationInfo.groupId)
                putExtra("articleId", notificationInfo.articleId)
                putExtra("commentId", notificationInfo.commentId)
                putExtra("screenId", notificationInfo.screenId)
                putExtra("eventId", notificationInfo.eventId)
                putExtra("emergencySurveyFlag", notificationInfo.emergencySurveyFlag)
            }
            return intent
        }

        private fun openDeepLink(uri: Uri) {
            val app = AppEnvironment.instance.application
            app.handleDeepLink(uri)
        }

        /**
         * Posted only if a RedirectGroupEvent subscriber is registered when the delay ends;
         * otherwise the notification is dropped.
         */
        private fun postNotificationEvent(
            activity: SplashActivity,
            notificationInfo: NotificationInfo
        ) {
            val event = RedirectGroupEvent(notificationInfo)
            val bus = EventBus.getDefault()
            if (bus.hasSubscriberForEvent(RedirectGroupEvent::class.java)) bus.post(event)
        }

        /**
         * Same rule as postNotificationEvent: the invitation is dropped when no
         * InvitationNotificationEvent subscriber exists.
         */
        private fun postInvitationEvent(
            activity: SplashActivity,
            notificationInfo: NotificationInfo
        ) {
            val event = InvitationNotificationEvent(notificationInfo)
            val bus = EventBus.getDefault()
            if (bus.hasSubscriberForEvent(InvitationNotificationEvent::class.java)) bus.post(event)
        }

        /**
         * Run by finishRunnable after the 1500 ms delay.
         */
        private fun finishActivity(activity: SplashActivity) = activity.finish()
    }
}
