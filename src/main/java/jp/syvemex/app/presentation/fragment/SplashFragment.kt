/*
 * Runs the start screen. Once the view exists it asks OpeningPresenter to start the opening with
 * the OS type and the notification pending on the application. showOpeningUser stores the user as
 * logged in. Three callbacks start terms, passcode or login for a result, and showOpeningPage
 * hands the page to SplashActivity. A cancelled result finishes the activity, and a good one
 * restarts the opening, except after the passcode.
 */
package jp.syvemex.app.presentation.fragment

import jp.syvemex.app.common.pendingNotification
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.constants.CalendarOffsetConfig
import app.content.change.NotificationInfo
import app.di.FragmentNavigator
import app.group.contents.OpeningPresenter
import app.util.AppEnvironment
import callback.OpeningPageView
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.activity.LoginActivity
import jp.syvemex.app.presentation.activity.PassCodeActivity
import jp.syvemex.app.presentation.activity.SplashActivity
import jp.syvemex.app.presentation.activity.TermsOfServiceActivity

/**
 * The start screen (missing from the first commit; written from SplashActivity, OpeningPresenter and
 * OpeningPageView): it runs the opening checks and takes the route that OpeningPresenter decides,
 * with the notification that SplashActivity left pending. Login, passcode and terms come back here
 * with their result; on success the checks run again (the passcode only needs the rest of the route).
 */
class SplashFragment : BaseFragment(), OpeningPageView {

    @field:Inject
    lateinit var presenter: OpeningPresenter

    /**
     * Read anew on each access, so each call takes whatever notification the application holds at
     * that moment.
     */
    private val pendingNotification: NotificationInfo?
        get() = AppEnvironment.instance.application.pendingNotification

    override fun inject(navigator: FragmentNavigator) {
        navigator.showNamedPage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate so the view is ready before startOpening runs in onViewCreated.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_splash, false, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startOpening()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun startOpening() {
        // Also reruns from onActivityResult after login or terms succeed.
        presenter.startOpening(CalendarOffsetConfig.osType, false, pendingNotification)
    }

    /**
     * Does nothing when the host activity is not a SplashActivity.
     */
    override fun showOpeningPage(page: OpeningPage, notificationInfo: NotificationInfo?) {
        (activity as? SplashActivity)?.launchMain(page, notificationInfo)
    }

    override fun showOpeningLoading() {
        startActivityForResult(Intent(context, TermsOfServiceActivity::class.java), REQUEST_TERMS)
    }

    override fun showOpeningEmpty() {
        startActivityForResult(Intent(context, PassCodeActivity::class.java), REQUEST_PASSCODE)
    }

    override fun showOpeningError() {
        startActivityForResult(Intent(context, LoginActivity::class.java), REQUEST_LOGIN)
    }

    override fun showOpeningUser(user: User) {
        val application = AppEnvironment.instance.application
        application.loginUser = user
        application.setLoggedIn(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            // Leaving login, passcode or terms without success leaves the app.
            activity?.finish()
            return
        }
        when (requestCode) {
            // After the passcode the checks are not rerun; navigation continues, with the
            // notification read again.
            REQUEST_PASSCODE -> presenter.navigateToOpening(pendingNotification)
            REQUEST_LOGIN, REQUEST_TERMS -> startOpening()
        }
    }

    companion object {
        /**
         * Local request codes, which only need to differ from each other for the when in
         * onActivityResult.
         */
        private const val REQUEST_LOGIN = 1
        private const val REQUEST_PASSCODE = 2
        private const val REQUEST_TERMS = 3
    }
}
