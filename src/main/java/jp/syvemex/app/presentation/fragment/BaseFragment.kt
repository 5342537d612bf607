/*
 * Supplies the common base for the app's fragment screens. It wraps each screen's layout in a
 * shared frame with an optional toolbar and pull-to-refresh, binds views with ButterKnife, and
 * turns presenter callbacks (errors, alerts, progress, toasts, new-drug popups) into dialogs. The
 * lifecycle sets the order: onAttach injects dependencies, onCreate builds the loading dialogs,
 * onViewCreated attaches the presenter, registers on EventBus and sets the offline bar, and
 * onDestroy undoes receivers, observers, the presenter link and the bus. Permission requests park
 * one PublishSubject per permission in the application object until onRequestPermissionsResult
 * completes it. Companion maps record which fragment classes host which children, shared by every
 * instance in the process.
 */
package jp.syvemex.app.presentation.fragment

import jp.syvemex.app.common.checkUserPermission
import jp.syvemex.app.common.component
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.constants.HashHelper

import app.model4.JobPosting as ImageBanner
import app.model4.FileItem as ImageBannerResponse

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.firebase.analytics.FirebaseAnalytics

import app.main.model.CounterState

import app.network.DeviceModes

import app.di.FragmentNavigator

import app.errors.ErrorHandler
import app.errors.ErrorListener
import app.errors.ErrorListener.ErrorTransition

import event.ApproveUseCase
import event.ShowDrugScreenEvent
import event.TermOfUse

import jp.syvemex.app.R
import jp.syvemex.app.common.SyvemexApplication
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setClickableLink
import jp.syvemex.app.common.extension.setTextWithIcon
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.common.extension.unwrapGooglePhotosUri
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.presentation.activity.MainActivity
import jp.syvemex.app.presentation.activity.PassCodeActivity
import jp.syvemex.app.presentation.activity.SplashActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.LoadingDialog
import jp.syvemex.app.presentation.widget.PauseHandler

import logging.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permission.Permission
import permission.PermissionRequester

import app.group.contents.NewDrugPresenter

import app.screenmenu.ScreenMenu

import java.util.Random

import callback.BaseView

import app.util.AppEnvironment
import app.util.CameraFileHelper
import app.util.getBooleanPref
import app.util.logScreenView

import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable


/**
 * Subclasses must implement inject, which onAttach calls first. basePresenter, errorHandler and
 * firebaseAnalytics are never assigned in this class, so they must be set before onViewCreated,
 * onResume or onDestroy read them.
 */
abstract class BaseFragment : Fragment(), BaseView, ErrorListener {
    /**
     * Null whenever the inflated frame has no view with this id, which is why every use goes
     * through a safe call.
     */
    @JvmField
    @BindView(R.id.base_refresh_layout)
    var refreshLayout: SwipeRefreshLayout? = null

    lateinit var basePresenter: NewDrugPresenter

    /**
     * While null, onResume logs no screen view.
     */
    var faScreenView: String? = null

    /** Names this screen for the analytics screen-view log (onResume logs it). */
    @JvmName("setFaScreenViewName")
    fun setFaScreenView(name: String?) {
        faScreenView = name
    }
    /**
     * Read only in onResume, and only when faScreenView is set.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Replaced on each inflate and released in onDestroyView, so bound views must not be used
     * after the view is destroyed, even though the fragment object may live on.
     */
    var unbinder: Unbinder? = null

    lateinit var errorHandler: ErrorHandler
    /**
     * Built in onCreate when a context exists. showProgress checks isInitialized, but
     * dismissProgress, screenBack and runnableCode assume onCreate has already run.
     */
    private lateinit var progressDialog: LoadingDialog
    /**
     * Kept separate from progressDialog, so the master-data wait and ordinary loading show and
     * hide independently of each other.
     */
    private lateinit var progressMasterData: LoadingDialog

    @JvmField
    @BindView(R.id.headerBar)
    var headerBar: CommonToolbar? = null

    @JvmField
    @BindView(R.id.shadow)
    var shadow: View? = null

    @JvmField
    @BindView(R.id.tvNotiHospital)
    var tvNotiHospital: TextView? = null

    @JvmField
    @BindView(R.id.layoutLimit)
    var layoutLimit: View? = null

    @JvmField
    @BindView(R.id.txtLimitedGuide)
    var txtLimitedGuide: TextView? = null

    @JvmField
    @BindView(R.id.txtLimitedNotify)
    var txtLimitedNotify: TextView? = null

    @JvmField
    @BindView(R.id.btnRequestPermission)
    var btnRequestPermission: Button? = null

    @JvmField
    @BindView(R.id.layoutLimitedSubscription)
    var layoutLimitedSubscription: View? = null

    @JvmField
    @BindView(R.id.rlAlertNetworkConnection)
    var rlAlertNetworkConnection: RelativeLayout? = null

    /**
     * Null means not registered. The null check in registerQRLimitedReceiver uses this, so
     * repeated display calls register only one receiver.
     */
    private var qrLimitedUserReceiver: BroadcastReceiver? = null
    /**
     * Same null-means-unregistered rule as above, for the subscription broadcast.
     */
    private var subscriptionUserReceiver: BroadcastReceiver? = null
    /**
     * Each picker stays null until its init method registers it, and the matching pick method does
     * nothing while it is null. registerForActivityResult must be called before the fragment is
     * started, so subclasses call the init methods early.
     */
    private var singlePhotoPicker: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var singleVideoPicker: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var multiplePhotoPicker: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * Added as an observer of the host activity's lifecycle in onAttach and removed in onDestroy.
     * It forwards the messages queued by sendMessage to processMessage.
     */
    private val handler = ConcretePauseHandler(this)
    private var dialog: CommonAlertDialog? = null
    var handlerDialog = Handler()
    /**
     * Any pending post of this runnable on handlerDialog is removed in onDestroy, so a delayed
     * dismiss cannot run after the fragment is gone.
     */
    var runnableCode = Runnable { progressDialog.dismiss() }

    /**
     * Keeps track of which fragment class hosts which child fragment classes.
     */
    companion object {
        /**
         * Keyed by the parent's fully qualified class name, with the set of child class names as
         * the value. It is process-wide, and nothing in this class removes entries from it.
         */
        private var fragmentTree = HashMap<String, HashSet<String>>()

        /**
         * Maps a child class name to one parent. If the same child class appears under several
         * parents, only the parent from the last addChild call is kept.
         */
        private var hashMapParentTree = HashMap<String, String>()

        private val hashStatus = HashMap<Int, String>()

        /**
         * Simple class name of the most recently resumed fragment. The side menu is skipped, so
         * opening it does not replace the screen underneath.
         */
        private var resumeFragment: String? = null

        const val MAX_SHOW_PUBLISHED_DRUGS = 5

        /**
         * Action of the broadcast that makes displayLimitedPermissionView run again in every
         * fragment that has a QR-limited receiver registered.
         */
        const val ACTION_UPDATE_USER_PERMISSION = "ACTION_UPDATE_USER_PERMISSION"
        const val NO_ALPHA = 1.0f
        const val ALPHA_50 = 0.5f

        /**
         * Class names are compared, not instances, so a fragment whose class matches its parent's
         * class is ignored. Example: addChild("x.Main", "x.Home") creates {x.Home} under x.Main
         * and maps x.Home to x.Main; calling it again adds nothing new, because HashSet drops the
         * duplicate.
         */
        fun addChild(parent: String, child: String) {
            if (parent == child) return

            // HashSet.add returns a non-null Boolean, so the elvis branch runs only when get finds
            // no set for the parent yet.
            fragmentTree.get(parent)?.add(child) ?: run {
                val childSet = HashSet<String>().apply { add(child) }
                fragmentTree.put(parent, childSet)
            }

            getParentTree().put(child, parent)
        }

        fun getFragmentTree(): HashMap<String, HashSet<String>> {
            return fragmentTree
        }

        fun getParentTree(): HashMap<String, String> {
            return hashMapParentTree
        }

        const val ACTION_UPDATE_USER_SUBSCRIPTION = "ACTION_UPDATE_USER_SUBSCRIPTION"
    }

    /**
     * Runtime permissions started with API 23 (M). Below it, permissions are granted at install
     * time, so callers treat them as already granted.
     */
    private fun beforeAndroid6(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
    }

    /**
     * Shows or hides the no-network alert bar
     *
     * @param networkAvailable
     */
    private var ignoreNetwork = false

    /**
     * The bar is forced hidden on screens flagged by inflateView's withIgnoreNetwork and on tab
     * screens. Elsewhere it shows only while offline: pinned to the top on WebMeetingFragment and
     * to the bottom on every other screen.
     */
    private fun checkNetworkConnection(networkAvailable: Boolean) {
        if (ignoreNetwork || ScreenMenu.tabScreens.contains(javaClass.name)) {
            rlAlertNetworkConnection?.setVisible(false)
            return
        }

        rlAlertNetworkConnection?.setVisible(!networkAvailable)

        if (!networkAvailable) {
            (rlAlertNetworkConnection?.layoutParams as RelativeLayout.LayoutParams).run {
                removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                if (this@BaseFragment.javaClass.name == WebMeetingFragment::class.java.name) {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                } else {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }
        }
    }

    override fun causeApiError(error: ApiException, data: Any?) {
        /* Do nothing. Override here */
    }

    /**
     * For subclasses that inflate their own view instead of calling inflateView. It replaces any
     * earlier unbinder, which onDestroyView then releases.
     */
    fun bindView(view: View) {
        unbinder = ButterKnife.bind(this, view)
    }

    /**
     * Sends a broadcast that carries only the action. The two receivers this class registers react
     * to ACTION_UPDATE_USER_PERMISSION and ACTION_UPDATE_USER_SUBSCRIPTION.
     */
    fun broadcastMessage(action: String) {
        activity?.sendBroadcast(Intent(action))
    }

    /**
     * Looks up this fragment's simple name in MainFragment's tab tables. With no parent entry the
     * answer is true. Under MainFragment it is true only when its index equals currentTabIndex.
     * Under any other parent, isCurrentPage decides. Example: a fragment at index 2 under
     * MainFragment while currentTabIndex is 0 gets false, so a background tab does not pop the
     * loading dialog over the visible tab.
     */
    protected fun canShowProgressDialog(): Boolean {
        var isParentFocused = true
        val fragmentName = javaClass.simpleName

        val index = MainFragment.tabIndexByName[fragmentName]
        val parentName = MainFragment.tabNameByName[fragmentName]
        val parentIndex = MainFragment.tabIndexByName[parentName]

        parentName?.let {
            isParentFocused = if (it == MainFragment.TAG) {
                index == MainFragment.currentTabIndex
            } else {
                MainFragment.isCurrentPage(parentIndex, index)
            }
        }

        return isParentFocused
    }

    /**
     * Example: an unread count of 3 shows the banner with 3 formatted into its text; a count of 0
     * or below hides it and posts a zero counter.
     */
    fun checkAndUpdateHospitalNoti() {
        val number =
            AppEnvironment.application.getUnreadHospitalCount()
        if (number > 0) {
            showUnreadNotiHospital(number)
        } else {
            removeNotiHospital()
        }
    }

    /**
     * Menu screens skip the check here. Otherwise displayUnSubscribeView runs with isSplash left
     * at true.
     */
    fun checkUnsubscribe() {
        val currentClassName = javaClass.name
        if (!ScreenMenu.isMenuScreen(currentClassName)) {
            displayUnSubscribeView()
        }
    }

    /**
     * The half-transparent alpha marks the button as inactive. enableBtnRequest restores full
     * alpha.
     */
    fun disableBtnRequest() {
        btnRequestPermission?.isEnabled = false
        btnRequestPermission?.alpha = ALPHA_50
    }

    open fun dismissProgress() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * Does nothing unless layoutLimit was bound, and has three outcomes. A QR-limited user sees
     * the banner with a guide link and an active request button, and the receiver is registered. A
     * user whose request is pending sees the waiting text, a disabled button, and the receiver is
     * dropped. Anyone else sees the banner hidden. The QR-limited test comes first, so it wins
     * when both flags hold.
     */
    fun displayLimitedPermissionView() {
        layoutLimit?.let {
            val appEnv = AppEnvironment
            when {
                appEnv.application.isQrLimitedUser() -> {
                    it.visibility = View.VISIBLE
                    txtLimitedGuide?.let { tv ->
                        val guideText = getString(R.string.COMMON_LIMITED_GUIDE)
                        val clickText = getString(R.string.COMMON_LIMITED_GUIDE_CLICK_TEXT)
                        tv.setClickableLink(guideText, clickText, R.color.limit_guide_link) {
                            openUrlFromFragment(getString(R.string.LINK_QR_GUIDE))
                        }
                    }
                    btnRequestPermission?.setOnClickListener {
                        requestUserPermission()
                    }
                    // Registered so that ACTION_UPDATE_USER_PERMISSION, sent by
                    // updateUserPermissionView, redraws this banner.
                    registerQRLimitedReceiver()
                }

                appEnv.application.isRequestingPermission() -> {
                    it.visibility = View.VISIBLE
                    txtLimitedGuide?.setVisibility(View.GONE)
                    txtLimitedNotify?.setText(getString(R.string.COMMON_LIMITED_REQUESTING_NOTIFY))
                    btnRequestPermission?.setText(getString(R.string.COMMON_LIMITED_REQUESTING_BTN_LABEL))
                    disableBtnRequest()
                    // A later call that finds the user QR-limited again registers a fresh
                    // receiver, because unregistering sets the field back to null.
                    unregisterQRLimitedReceiver()
                }

                else -> {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Full-function users never see the banner. Otherwise, menu screens hide it unless the user is
     * lite and the call did not come from the splash path, or the user is restricted. Example: for
     * a lite user on a menu screen, the call from onResume (isSplash true) hides it, while the
     * broadcast call (false) shows it. Every branch registers the subscription receiver, which
     * calls back here with isSplash false.
     */
    fun displayUnSubscribeView(isSplash: Boolean = true) {
        layoutLimitedSubscription?.also {
            val appEnv = AppEnvironment
            if (!appEnv.application.isNotFullFunction()) {
                it.visibility = View.GONE
                registerSubscribeUserReceiver()
            } else {
                val currentClassName = javaClass.name
                if (ScreenMenu.isMenuScreen(currentClassName)
                    && (!appEnv.application.isLiteFunction() || isSplash)
                    && !appEnv.application.isRestrictedFunction()
                ) {
                    it.visibility = View.GONE
                    registerSubscribeUserReceiver()
                } else {

                    val txtLimitedSubGuideTextView =
                        it.findViewById<TextView>(R.id.txtLimitedSubGuide)

                    txtLimitedSubGuideTextView.setTextWithIcon(
                        getText(R.string.LIMITED_GUIDE).toString(),
                        R.drawable.ham,
                    )

                    it.visibility = View.VISIBLE
                    // Article screens hide the toolbar title while the banner is shown; every
                    // other screen keeps it visible.
                    headerBar?.tvTitle?.visibility =
                        if (!ScreenMenu.isArticleScreen(javaClass.name)) View.VISIBLE else View.GONE
                    // Forced update: the header menu is trimmed whenever the banner shows,
                    // whatever the screen type.
                    updateHeaderBarIfNeeded(headerBar, true)
                    registerSubscribeUserReceiver()
                }
            }
        }
    }

    /**
     * Casts the host activity's application, so it requires the fragment to be attached.
     */
    protected fun calmelioApplication(): SyvemexApplication {
        return activity?.application as SyvemexApplication
    }

    fun enableBtnRequest() {
        btnRequestPermission?.isEnabled = true
        btnRequestPermission?.alpha = NO_ALPHA
    }

    /**
     * Checks whether newly published drugs should be fetched for the current user
     */
    protected open fun getNewPublishedDrugs() {
        context?.let {
            val appEnv = AppEnvironment
            appEnv.application.currentUser?.id?.let { userId ->
                if (it.getBooleanPref(userId)) {
                    appEnv.application.setCheckingNewDrugs(true)
                    basePresenter.checkNewDrugs(this)
                }
            }
        }
    }

    /**
     * The start goes through the overridden startActivity below, so it is dropped when
     * basePresenter is not ready.
     */
    open fun goToListMrWaitMeeting(page: OpeningPage) {
        hideKeyboard()
        startActivity(MainActivity.createIntent(context, page, null))
    }

    override fun goToPlayStore() {
        calmelioApplication().openPlayStore()
    }

    /**
     * Passes this fragment to errorHandler as the ErrorListener, together with the caller's data.
     */
    override fun handleError(error: Throwable, data: Any?) {
        errorHandler.handleError(error, this, data)
    }

    /**
     * isMessageGroup takes priority over the other flags. Toolbar plus refresh gives
     * fragment_base; toolbar alone, the default, gives fragment_base_toolbar; refresh alone gives
     * fragment_base_refresh_layout; neither gives the bare frame. Example: includeToolbar=false
     * with includeRefreshLayout=true picks the refresh-only frame.
     */
    protected fun inflateView(
        contentLayoutRes: Int, includeToolbar: Boolean = true,
        includeRefreshLayout: Boolean = false, isMessageGroup: Boolean = false,
        withProgressBar: Boolean = false, withIgnoreNetwork: Boolean = false,
    ): View {
        // withIgnoreNetwork: the screen works offline, so the offline bar stays hidden on it;
        // withProgressBar: the screen loads as it opens, so the progress shows until its presenter hides it.
        ignoreNetwork = withIgnoreNetwork
        // progressDialog already exists here, because onCreate runs before the view is created.
        if (withProgressBar) showProgress()
        return when {
            isMessageGroup -> inflateMessageGroup(contentLayoutRes)
            includeToolbar && includeRefreshLayout -> inflateAll(contentLayoutRes)
            includeToolbar -> inflateWithToolbar(contentLayoutRes)
            includeRefreshLayout -> inflateWithRefreshLayout(contentLayoutRes)
            else -> inflateWithNothing(contentLayoutRes)
        }
    }

    /**
     * The content is inflated into the frame before binding, so ButterKnife also finds ids inside
     * the content layout. The header is set up before pull refresh.
     */
    private fun inflateAll(layoutId: Int): View {
        val baseLayout = View.inflate(context, R.layout.fragment_base, null)
        View.inflate(context, layoutId, baseLayout.findViewById(R.id.base_contents))
        unbinder = ButterKnife.bind(this, baseLayout)
        headerBar?.let {
            setupHeaderBar(it)
        }
        setupPullRefresh()

        return baseLayout
    }

    /**
     * Same as the toolbar frame but with the message-group layout; pull refresh is not set up
     * here.
     */
    private fun inflateMessageGroup(layoutId: Int): View {
        val baseLayout = View.inflate(context, R.layout.fragment_base_mes_group_toolbar, null)
        View.inflate(context, layoutId, baseLayout.findViewById(R.id.base_contents))
        unbinder = ButterKnife.bind(this, baseLayout)
        headerBar?.let {
            setupHeaderBar(it)
        }

        return baseLayout
    }

    private fun inflateWithNothing(layoutId: Int): View {
        val baseLayout = View.inflate(context, R.layout.fragment_base_nothing_layout, null)
        View.inflate(context, layoutId, baseLayout.findViewById(R.id.base_contents))
        unbinder = ButterKnife.bind(this, baseLayout)

        return baseLayout
    }

    private fun inflateWithRefreshLayout(layoutId: Int): View {
        val baseLayout = View.inflate(context, R.layout.fragment_base_refresh_layout, null)
        // The content goes directly into the SwipeRefreshLayout rather than into a base_contents
        // container.
        View.inflate(context, layoutId, baseLayout.findViewById(R.id.base_refresh_layout))
        unbinder = ButterKnife.bind(this, baseLayout)
        setupPullRefresh()

        return baseLayout
    }

    private fun inflateWithToolbar(layoutId: Int): View {
        val baseLayout = View.inflate(context, R.layout.fragment_base_toolbar, null)
        View.inflate(context, layoutId, baseLayout.findViewById(R.id.base_contents))
        unbinder = ButterKnife.bind(this, baseLayout)
        headerBar?.let {
            setupHeaderBar(it)
        }

        return baseLayout
    }

    /**
     * The picker limits selection to maxItem, and the result is checked against it again when
     * isValidateMaxItem is set. Example: with maxItem 5, six returned URIs show an alert with 5 in
     * its text and the callback is not called. An oversize check then runs on the whole set. Each
     * URI gets a persistable read grant so it stays readable across restarts. An empty result is
     * only logged.
     */
    protected fun initMultiPhotoPicker(
        maxItem: Int = 10,
        isValidateMaxItem: Boolean = true,
        onSelected: ((List<Uri>) -> Unit)? = null
    ) {
        multiplePhotoPicker = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(maxItem)) { uris: List<Uri> ->
            if (uris.isNotEmpty()) {
                if (isValidateMaxItem && uris.size > maxItem) {
                    val msg = String.format(getString(R.string.apxxx_validation_image_selected), maxItem)
                    showAlert(title = msg)
                    return@registerForActivityResult
                }
                if (CameraFileHelper.isImageOverSize(requireContext(), uris)) {
                    showAlert(messageResId = R.string.AP7020_VALIDATION_IMAGE)
                    return@registerForActivityResult
                }
                uris.forEach { uri ->
                    context?.contentResolver?.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
                onSelected?.invoke(uris)
            } else {
                Logger.debug("PhotoPicker No media selected")
            }
        }
    }

    /**
     * The single URI is wrapped in a list, so this callback has the same type as the multi-photo
     * picker's.
     */
    protected fun initSinglePhotoPicker(onSelected: ((List<Uri>) -> Unit)? = null) {
        singlePhotoPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                if (CameraFileHelper.isImageOverSize(requireContext(), mutableListOf(uri))) {
                    showAlert(messageResId = R.string.AP7020_VALIDATION_IMAGE)
                    return@registerForActivityResult
                }
                context?.contentResolver?.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                onSelected?.invoke(mutableListOf(uri))
            } else {
                Logger.debug("PhotoPicker No media selected")
            }
        }
    }

    /**
     * Validity is checked on the unwrapped URI, but the read grant and the callback use the URI
     * the picker returned. A null result does nothing; an invalid video only logs.
     */
    protected fun initSingleVideoPicker(onSelected: ((Uri) -> Unit)? = null) {
        singleVideoPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                val unwrapUri = uri.unwrapGooglePhotosUri()
                if (unwrapUri != null && CameraFileHelper.isValidVideo(context, unwrapUri)) {
                    context?.contentResolver?.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    onSelected?.invoke(uri)
                } else {
                    Logger.debug("PhotoPicker No media selected")
                }
            }
        }
    }

    private fun isGrantedPermission(permission: String): Boolean {
        return when {
            beforeAndroid6() -> true

            else -> isGranted(permission)
        }
    }

    /**
     * Returns false while detached, because a null activity never equals PERMISSION_GRANTED.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun isGranted(permission: String): Boolean {
        if (beforeAndroid6()) {
            return true
        }

        return activity?.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    override fun isNetworkAvailable(): Boolean {
        return isNetworkConnected(AppEnvironment.application)
    }

    /**
     * Override con ham nay de dua layer dang duoc cho thanh refreschable
     */
    protected open fun isRefreshable() = false

    /**
     * When offline, shows the no-internet dialog and stops. With confirmation, a two-button dialog
     * refreshes the login state only on yes. Without it, the refresh happens at once.
     */
    override fun logout(isConfirmLogout: Boolean) {
        if (!isNetworkConnected(AppEnvironment.application)) {
            showDialogNoInternet()
            return
        }

        if (isConfirmLogout) {
            context?.let {
                CommonAlertDialog(it, 2)
                    .setContentText(getString(R.string.COMMON_CONFIRM_LOGOUT))
                    .setYesLabel(getString(R.string.AP5001_LBL_11))
                    .setCancelLabel(getString(R.string.cancel))
                    .setYesListener {
                        it.dismiss()
                        calmelioApplication().refreshLoginState()
                    }
                    .show()
            }
        } else {
            calmelioApplication().refreshLoginState()
        }
    }

    /**
     * An ApiException with status 402 shows no dialog and only broadcasts the subscription update,
     * so registered receivers rerun displayUnSubscribeView(false). Other API errors on non-menu
     * screens for not-full-function users are dropped silently. Everything else gets a one-button
     * dialog whose yes action depends on workingType.
     */
    override fun notifyError(
        message: String, throwable: Throwable, data: Any?,
        workingType: ErrorTransition
    ) {
        if (throwable is ApiException && throwable.statusCode == 402) {
            broadcastMessage(ACTION_UPDATE_USER_SUBSCRIPTION)
        } else {
            val currentClassName = javaClass.name
            if (!ScreenMenu.isMenuScreen(currentClassName) && throwable is ApiException
                && AppEnvironment.application.isNotFullFunction()
            ) {
                return
            }

            context?.let {
                CommonAlertDialog(it, 1)
                    .setContentText(message)
                    .setTransitionType(workingType)
                    .setYesListener {
                        it.dismiss()
                        when (workingType) {
                            ErrorTransition.SCREEN_BACK -> screenBack()
                            ErrorTransition.TRANSITION_TOP -> transitionTop()
                            ErrorTransition.LOGOUT -> logout()
                            else -> onErrorAfterDialogDismiss(throwable, data)
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * inject must run before anything touches the injected lateinit fields, and it depends on the
     * application component, so it comes right after super.onAttach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(calmelioApplication().component)
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(handler)
    }

    /**
     * Without a context, neither dialog is built, and later non-guarded uses of them would fail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            progressDialog = LoadingDialog(it)
            progressMasterData = LoadingDialog(it)
        }
    }

    /**
     * Receivers are dropped first, then the handler observer and any pending dismiss, then the
     * presenter link and the bus. super.onDestroy runs last, once this cleanup is done.
     */
    override fun onDestroy() {
        this.unregisterSubscribeUserReceiver()
        unregisterQRLimitedReceiver()
        (activity as? LifecycleOwner)?.lifecycle?.removeObserver(handler)
        handlerDialog.removeCallbacks(runnableCode)
        basePresenter.detachView()
        unregisterEventBus(this)
        super.onDestroy()
    }

    /**
     * Releases the ButterKnife bindings made by inflateView or bindView.
     */
    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    open fun onErrorAfterDialogDismiss(error: Throwable, data: Any?) {
        /* Do nothing */
    }

    /**
     * Delivered on the main thread, so the banner can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSyncUnreadHospital(event: TermOfUse) {
        checkAndUpdateHospitalNoti()
    }

    /**
     * Collects the banner entries of every response whose screenDisplay contains screenID, then
     * picks one uniformly at random. It returns null when none match. Example: two matching
     * responses with 2 and 3 entries give 5 candidates, and nextInt(5) picks index 0 to 4.
     */
    fun onLoadBanner(screenID: String): ImageBanner? {
        val listImageResponses: List<ImageBannerResponse> =
            AppEnvironment.application.banners

        val filteredList = mutableListOf<ImageBanner>()
        for (list in listImageResponses) {
            if (list.screenDisplay?.contains(screenID) == true) {
                list.imageBannerResponseList?.let { filteredList.addAll(it) }
            }
        }
        if (filteredList.isNotEmpty()) {
            val randomIndex = Random().nextInt(filteredList.size)
            return filteredList[randomIndex]
        }

        return null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkStateChange(event: ApproveUseCase) {
        checkNetworkConnection(event.isConnected())
    }

    /**
     * By default, just stops the spinner at once; refreshable subclasses override it to reload.
     */
    protected open fun onPullRefresh() {
        refreshLayout?.isRefreshing = false
    }

    /**
     * Only request code 1, the one request uses, is handled here. permissions and grantResults are
     * parallel arrays. A denial records true in the third field when no rationale should be shown,
     * which after a denial usually means the user chose not to be asked again. Each subject gets
     * one value, then completes, and is removed, so the next request creates a fresh one.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == 1) {
            var i = 0
            for (p in permissions) {
                val code = grantResults[i++]
                val subject = AppEnvironment.application.getPermissionSubject(p)

                val result: Permission
                result = when (code) {
                    PackageManager.PERMISSION_GRANTED -> Permission(p, true, false)
                    else -> Permission(p, false, !shouldShowRequestPermissionRationale(p))
                }

                subject?.onNext(result)
                subject?.onComplete()
                AppEnvironment.application.removePermissionSubject(p)
            }
        }
    }

    /**
     * The subscription check, the last-fragment record and the screen-view log run on every
     * resume. Splash and passcode activities stop there. The hospital banner updates next, and a
     * locked passcode with its entity enabled stops before the new-drug check.
     */
    override fun onResume() {
        super.onResume()
        checkUnsubscribe()
        val fragmentName = javaClass.simpleName
        if (fragmentName != SideMenuFragment::class.java.simpleName) {
            resumeFragment = fragmentName
        }
        faScreenView?.let { firebaseAnalytics.logScreenView(it, fragmentName) }

        if (activity is SplashActivity || activity is PassCodeActivity) {
            return
        }

        checkAndUpdateHospitalNoti()
        if (AppEnvironment.application.isPasscodeLocked()
            && app.repository.PasscodeDao().getPasscodeEntity()?.isEnabled2() == true
        ) {
            return
        }
        if (AppEnvironment.application.currentUser != null) {
            // shouldCheckNewDrugs is cleared even when a check is already running, so one set flag
            // triggers at most one check.
            if (AppEnvironment.application.shouldCheckNewDrugs()) {
                if (!AppEnvironment.application.isCheckingNewDrugs()) {
                    getNewPublishedDrugs()
                }
                AppEnvironment.application.setShouldCheckNewDrugs(false)
            }
        }
    }

    /**
     * Empty hook for subclasses that react to device state changes.
     */
    open fun onStateChanged(
        before: DeviceModes.DeviceState, after: DeviceModes.DeviceState,
        func: DeviceModes.DeviceFunction,
    ) {
    }

    /**
     * Pressing OK closes the whole host activity, not just this fragment.
     */
    override fun onTurnOnTemplatePermission() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.template_permission_change_alert)
                .setYesLabel(AppEnvironment.getStringById(R.string.COMMON_BTN_OK_ENG))
                .setYesListener {
                    it.dismiss()
                    activity?.finish()
                }.show()
        }
    }

    /**
     * The parent relation is recorded before the presenter attaches. EventBus registration comes
     * after checkUnsubscribe, and the offline bar gets its first state right away, without waiting
     * for a network event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.let {
            addChild(it.javaClass.name, javaClass.name)
        }
        basePresenter.attachView(this)
        checkUnsubscribe()

        registerEventBus(this)

        checkNetworkConnection(isNetworkConnected(AppEnvironment.application))
    }

    open fun outRoomAndGoToAp1030(): Boolean {
        return true
    }

    /**
     * Limited to images. It does nothing until initMultiPhotoPicker has registered the launcher.
     */
    fun pickMultiPhotoPicker() {
        multiplePhotoPicker?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    fun pickSinglePhotoPicker() {
        singlePhotoPicker?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Limited to videos. It does nothing until initSingleVideoPicker has registered the launcher.
     */
    fun pickVideo() {
        singleVideoPicker?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
    }

    /** A camera button: photos or a video to attach, picked through the pickers made in onCreate. */
    protected fun showAttachMediaDialog() {
        // Returns without a dialog while detached. Option 0 opens the multi-photo picker and any
        // other option the video picker, so each choice needs its init method to have run.
        SelectionCommonDialog.Builder(context ?: return)
            .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
            .setOptions(arrayListOf(getString(R.string.COMMON_SELECT_GALLERY), getString(R.string.COMMON_SELECT_MOVIE)))
            .setShowButtons(false)
            .setOnItemClickListener { dialog, position ->
                dialog.dismiss()
                if (position == 0) pickMultiPhotoPicker() else pickVideo()
            }.build().show()
    }

    /**
     * Receives the messages queued through sendMessage, by way of ConcretePauseHandler.
     */
    protected open fun processMessage(msg: Message) {
        /* Do nothing here. Override to use */
    }

    protected open fun pullRefreshed() {
        refreshLayout?.isRefreshing = false
    }

    /**
     * While this returns null, setupPullRefresh wires no scroll logic and only sets the listener,
     * colours and enabled state.
     */
    protected open fun refreshTarget(): RecyclerView? {
        return null
    }

    /**
     * The zero counter is posted only when some subscriber is listening for CounterState.
     */
    open fun removeNotiHospital() {
        tvNotiHospital?.setVisible(false)
        val state = CounterState(0)
        if (EventBus.getDefault().hasSubscriberForEvent(CounterState::class.java)) {
            EventBus.getDefault().post(state)
        }
    }

    /**
     * Already granted permissions emit immediately. The rest reuse a pending subject or get a new
     * one in the application object, and a single system request with code 1 covers them all. zip
     * waits for each source, then gives Pair(true, empty) or Pair(false, denied ones). Example:
     * CAMERA granted and RECORD_AUDIO denied give Pair(false, [RECORD_AUDIO]). With no permissions
     * left after filtering, zip completes without emitting.
     */
    fun request(vararg permissions: String): Observable<Pair<Boolean, List<Permission>>> {
        val list = ArrayList<Observable<Permission>>()
        val member = ArrayList<String>()
        for (p in PermissionRequester.filterPermissions(permissions)) {
            if (isGrantedPermission(p)) {
                list.add(Observable.just(Permission(p, true, false)))
            } else {
                var ob = AppEnvironment.application.getPermissionSubject(p)
                if (ob == null) {
                    ob = PublishSubject.create()
                }
                // A PublishSubject does not replay, so callers must subscribe before the system
                // answer arrives. A reused subject also delivers this result to earlier
                // subscribers.
                AppEnvironment.application.putPermissionSubject(p, ob!!)

                list.add(ob)
                member.add(p)

            }
        }

        if (member.isNotEmpty() && !beforeAndroid6()) {
            this.requestPermissions(member.toTypedArray(), 1)
        }

        fun fromObservables(list: MutableList<Observable<Permission>>): Observable<Pair<Boolean, List<Permission>>> {
            return Observable.zip(list) {
                val permissions = arrayOfNulls<Permission>(it.size)
                for (i in permissions.indices) {
                    permissions[i] = it[i] as Permission
                }
                val isAllGranted = permissions.all { it!!.granted }

                val p = if (isAllGranted) {
                    val array = emptyList<Permission>()
                    Pair(true, array)
                } else {
                    val list = ArrayList<Permission>()
                    for (permission in permissions) {
                        if (!permission!!.granted) {
                            list.add(permission)
                        }
                    }

                    Pair(false, list)
                }
                p
            }
        }
        return fromObservables(list)
    }

    /**
     * Same as request but with a caller-chosen request code. This class's
     * onRequestPermissionsResult completes subjects only for code 1.
     */
    fun requests(permissions: Array<String>, requestCode: Int): Observable<Pair<Boolean, List<Permission>>> {
        val list = ArrayList<Observable<Permission>>()
        val member = ArrayList<String>()
        for (p in PermissionRequester.filterPermissions(permissions)) {
            if (isGrantedPermission(p)) {
                list.add(Observable.just(Permission(p, true, false)))
            } else {
                var ob = AppEnvironment.application.getPermissionSubject(p)
                if (ob == null) {
                    ob = PublishSubject.create()
                }
                AppEnvironment.application.putPermissionSubject(p, ob!!)

                list.add(ob)
                member.add(p)

            }
        }

        if (member.isNotEmpty() && !beforeAndroid6()) {
            this.requestPermissions(member.toTypedArray(), requestCode)
        }

        fun fromObservables(list: MutableList<Observable<Permission>>): Observable<Pair<Boolean, List<Permission>>> {
            return Observable.zip(list) {
                val permissions = arrayOfNulls<Permission>(it.size)

                for (i in permissions.indices) {
                    permissions[i] = it[i] as Permission
                }

                val isAllGranted = permissions.all { it!!.granted }

                val p = if (isAllGranted) {
                    val array = emptyList<Permission>()
                    Pair(true, array)
                } else {
                    val list = ArrayList<Permission>()
                    for (permission in permissions) {
                        if (!permission!!.granted) {
                            list.add(permission)
                        }
                    }

                    Pair(false, list)
                }
                p
            }
        }
        return fromObservables(list)
    }

    /**
     * Dismisses the loading dialog first, so it does not outlive the finishing activity's window.
     */
    override fun screenBack() {
        progressDialog.dismiss()
        activity?.finish()
    }

    fun sendMessage(message: Int) {
        sendMessage(message, null)
    }

    fun setEnableRefreshLayout(enabled: Boolean) {
        refreshLayout?.isEnabled = enabled
    }

    /**
     * Default hides the toolbar and its shadow; screens that show a header override this.
     */
    protected open fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.visibility = View.GONE
        shadow?.visibility = View.GONE
    }

    /**
     * The child-scroll-up callback returns true when the list can still scroll up, which blocks
     * the swipe. isIgnoreDownPos always returns false, so a refresh can start anywhere. At
     * position 0, a first child with top -12 returns true, while top 0 returns false and allows
     * refresh. GridLayoutManager extends LinearLayoutManager, so grids take the first branch too.
     */
    open fun setupPullRefresh(isIgnoreDownPos: Boolean = false) {
        refreshTarget()?.also { t ->
            refreshLayout?.setOnChildScrollUpCallback { parent, child ->
                val currentPos = when (t.layoutManager is LinearLayoutManager) {
                    true -> (t.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    else -> (t.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                }
                return@setOnChildScrollUpCallback when {
                    isIgnoreDownPos -> false
                    currentPos == 0 -> t.getChildAt(0)?.top ?: 0 < 0
                    else -> true
                }
            }
            t.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Runs only for refreshable screens and not during a refresh. At position 0
                    // with dy at or below 0, the layout is enabled. Any other position, or any
                    // downward scroll such as dy=+8, disables it, so the swipe cannot steal
                    // scrolls mid-list.
                    if (isRefreshable() && (refreshLayout == null || !refreshLayout!!.isRefreshing)) {
                        val t1 = t
                        val refreshLayout1 = refreshLayout
                        val currentPos = when (t1.layoutManager is LinearLayoutManager) {
                            true -> (t1.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            else -> (t1.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                        }
                        when {
                            currentPos == 0 && dy <= 0 -> {
                                if (refreshLayout1 == null || !refreshLayout1.isEnabled) {
                                    refreshLayout1?.isEnabled = true
                                }
                            }

                            currentPos != 0 || dy > 0 -> {
                                if (refreshLayout1 != null && refreshLayout1.isEnabled) {
                                    refreshLayout1.isEnabled = false
                                }
                            }
                        }
                    }
                }
            })
        }

        refreshLayout?.setOnRefreshListener { onPullRefresh() }
        refreshLayout?.setColorSchemeResources(R.color.colorAccent)
        // Starts enabled only when the subclass reports itself refreshable.
        refreshLayout?.isEnabled = isRefreshable()
    }

    /**
     * Posts a CounterState with 16 only when some subscriber is listening.
     */
    protected open fun setupTvNotification(textView: TextView?) {
        textView?.setVisible(true)
        val state = CounterState(16)
        if (EventBus.getDefault().hasSubscriberForEvent(CounterState::class.java)) {
            EventBus.getDefault().post(state)
        }
    }

    /**
     * Shows the master-data dialog now if the value is false; a null value does not show it. It
     * then follows each change, with this fragment as the lifecycle owner.
     */
    fun setupWaitingMasterData() {
        showProgressMasterData(calmelioApplication().masterDataLoaded().value == false)
        calmelioApplication().masterDataLoaded().observe(this) {
            showProgressMasterData(it == false)
        }
    }

    /**
     * Each button dismisses the dialog before running its optional callback.
     */
    override fun showAlert(
        context: Context, type: Int, messageResId: Int, onYes: (() -> Unit)?,
        onCancel: (() -> Unit)?,
    ) {
        context?.let {
            CommonAlertDialog(it, type)
                .setContentRes(messageResId)
                .setYesListener { it.dismiss(); onYes?.invoke() }
                .setCancelListener { it.dismiss(); onCancel?.invoke() }
                .show()
        }
    }

    /** The alert with [messageResId] on [context]; nothing shows while the fragment has no context. */
    fun showErrorDialog(context: Context?, type: Int, messageResId: Int) {
        context?.let { showAlert(it, type, messageResId, null, null) }
    }

    open fun showAlertFileDoesNotExist() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(getString(R.string.AP9004_ALERT_FILE_DOES_NOT_EXIST))
                .setYesListener { it.dismiss() }.show()
        }
    }

    open fun showAlertMaxAttachmentCount() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(getString(R.string.AP9004_ALERT_MAX_ATTACHMENT_COUNT))
                .setYesListener { it.dismiss() }.show()
        }
    }

    open fun showDialogAccountLock() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(getString(R.string.COMMON_CANT_VIEW_PROFILE))
                .show()
        }
    }

    override fun showDialogNoInternet() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.`ERROR＿NETWORK`)
                .show()
        }
    }

    override fun showDialogUploadFileVirus() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(getString(R.string.COMMON_FIRE_BASE_UPLOAD_FAILED))
                .show()
        }
    }

    /**
     * VALID shows nothing. Image oversize, general oversize and executable files each get their
     * own text, and any other status falls back to the not-existed text.
     */
    open fun showErrorOverSizeUploadFile(isValid: HashHelper.AttachmentStatus) {
        context?.let {
            if (isValid != HashHelper.AttachmentStatus.VALID) {
                CommonAlertDialog(it, 1)
                    .setContentText(context?.let {
                        when (isValid) {
                            HashHelper.AttachmentStatus.IMAGE_OVERSIZE -> R.string.AP7020_VALIDATION_IMAGE
                            HashHelper.AttachmentStatus.OVERSIZE -> R.string.AP7020_VALIDATION_1
                            HashHelper.AttachmentStatus.EXE -> R.string.COMMON_UPLOAD_EXE
                            else -> R.string.QR_ERROR_NOT_EXISTED
                        }.let { id -> it.getString(id) }
                    }).setYesListener { it.dismiss() }.show()
            }
        }
    }

    /**
     * The application-wide showing flag keeps a second popup from stacking. More than one drug
     * uses dialog type 3 with the times text; a single drug uses type 2. Yes and cancel both clear
     * the showing and checking flags.
     */
    override fun showNewPublishedDrugPopup(
        numberOfDrug: Int,
        times: String,
        content: String,
        date: String
    ) {
        val appEnv = AppEnvironment
        if (!appEnv.application.isShowingNewDrugPopup()) {
            activity?.let {
                val type = when {
                    numberOfDrug > 1 -> 3
                    else -> 2
                }
                dialog = CommonAlertDialog(it, type).setContentText(content)
                    .setYesLabelRes(R.string.ND_BTN_OK)
                    .setCancelLabelRes(R.string.ND_BTN_CANCEL)
                    .setYesListener {
                        appEnv.application.setShowingNewDrugPopup(false)
                        appEnv.application.setCheckingNewDrugs(false)
                        it.dismiss()

                        // Posted with zero delay, the event is delivered after this click handler
                        // returns, and so after the startActivity below has been issued.
                        Handler().postDelayed({
                            val isForwardedDrugs = true
                            if (EventBus.getDefault().hasSubscriberForEvent(ShowDrugScreenEvent::class.java)) {
                                EventBus.getDefault().post(
                                    ShowDrugScreenEvent(isForwardedDrugs)
                                )
                            }
                        }, 0)

                        // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity and
                        // removes the activities above it, instead of stacking a new one.
                        val intent = Intent(context, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                        overridePendingTransitionExit()
                    }
                    .setCancelListener {
                        appEnv.application.setShowingNewDrugPopup(false)
                        appEnv.application.setCheckingNewDrugs(false)
                        it.dismiss()
                    }
                if (numberOfDrug > 1) {
                    dialog?.setTimesText(times)
                }
                appEnv.application.setShowingNewDrugPopup(true)
                dialog?.show()
            }
        }
    }

    /**
     * Shows nothing before onCreate has built the dialog or while this fragment's tab is not
     * focused, and never shows it twice.
     */
    fun showProgress() {
        if (this::progressDialog.isInitialized && canShowProgressDialog()) {
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }
    }

    override fun showProgressDialog(show: Boolean) {
        when (show) {
            true -> showProgress()
            else -> dismissProgress()
        }
    }

    /**
     * A blank stored message shows nothing. The toast is offset by the theme's action bar height,
     * or 0 when the theme has none, and the stored message is cleared so it shows only once.
     */
    override fun showToastAlertMessage() {
        val appEnv = AppEnvironment
        if (!appEnv.application.getToastAlertMessage().isBlank()) {
            // Cách lấy actionBarSize theo resource id hiện tại
            val tv = TypedValue()
            val actionBarHeight = if (requireActivity().theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    tv,
                    true
                )
            ) {
                TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            } else 0
            calmelioApplication().showToast(appEnv.application.getToastAlertMessage(), actionBarHeight)
            appEnv.application.setToastAlertMessage("")
        }
    }

    override fun showToastMessage(msg: String) {
        // Cách lấy actionBarSize theo resource id hiện tại
        val tv = TypedValue()
        val actionBarHeight = if (requireActivity().theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true
            )
        ) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        } else 0
        calmelioApplication().showToast(msg, actionBarHeight)
    }

    /**
     * Selecting the TextView lets a marquee ellipsize scroll, if the layout sets one.
     */
    open fun showUnreadNotiHospital(numberOfUnreadHospital: Int) {
        tvNotiHospital?.run {
            setupTvNotification(this)
        }

        tvNotiHospital?.text =
            String.format(getString(R.string.notification_hospital_message), numberOfUnreadHospital)
        tvNotiHospital?.isSelected = true
    }

    /**
     * While basePresenter is not ready, the start is silently dropped. Each start plays the
     * slide-in animation and then calls scheduleFlagReset.
     */
    override fun startActivity(intent: Intent?) {
        if (basePresenter.isReady()) {
            super.startActivity(intent)
            overridePendingTransitionEnter()
            basePresenter.scheduleFlagReset()
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (basePresenter.isReady()) {
            super.startActivityForResult(intent, requestCode)
            overridePendingTransitionEnter()
            basePresenter.scheduleFlagReset()
        }
    }

    /**
     * When offline, shows the no-internet dialog instead of starting anything. A null intent is
     * skipped.
     */
    protected fun startActivityForResultIgnoreNetwork(intent: Intent?, requestCode: Int) {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
        } else {
            if (intent != null) {
                startActivityForResult(intent, requestCode)
            }
        }
    }

    protected fun startActivityIgnoreNetwork(intent: Intent?) {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
        } else {
            startActivity(intent)
        }
    }

    /**
     * Goes through the gated startActivity, so it is also dropped while the presenter is not
     * ready.
     */
    protected fun transitionTop() {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * Runs on non-menu screens for not-full-function users, or whenever forced. Each menu item
     * stays visible only when its action view's tag equals the string constant; items without an
     * action view are hidden. The text action is hidden too.
     */
    fun updateHeaderBarIfNeeded(headerBar: CommonToolbar?, isNeedAlwaysUpdate: Boolean = false) {
        val currentClassName = javaClass.name
        if ((!ScreenMenu.isMenuScreen(currentClassName)
                    && AppEnvironment.application.isNotFullFunction())
            || isNeedAlwaysUpdate
        ) {

            headerBar?.let {
                for (i in 0 until it.menu.size()) {
                    val v = it.menu.getItem(i)
                    val view = it.menu.getItem(i).actionView
                    v.isVisible = view?.tag == "2131559269"
                }
                it.textViewAction?.visibility = View.GONE
            }
        }
    }

    /**
     * If limited user permission is allowed, update user permission view
     */
    fun updateUserPermissionView() {
        // Acts only while the limit banner is visible. An updated permission redraws it and
        // broadcasts, so other fragments' receivers redraw too. Otherwise it asks the application
        // to check the permission again.
        layoutLimit?.let { layout ->
            if (layout.visibility == View.VISIBLE) {
                val appEnv = AppEnvironment
                when {
                    appEnv.application.isUserPermissionUpdated() -> {
                        displayLimitedPermissionView()
                        activity?.sendBroadcast(Intent(ACTION_UPDATE_USER_PERMISSION))
                    }

                    else -> {
                        appEnv.application.checkUserPermission()
                    }
                }
            }
        }
    }

    /**
     * obtainMessage takes the message from the pool with what set. The Bundle is attached only
     * when one is given.
     */
    fun sendMessage(message: Int, data: Bundle?) {
        val msg = handler.obtainMessage(message)
        data?.let {
            msg.data = it
        }
        handler.sendMessage(msg)
    }

    /**
     * A nested rather than inner class, so it holds the fragment only through this explicit
     * reference.
     */
    class ConcretePauseHandler(private val fragment: BaseFragment) :
        PauseHandler() {
        override fun processMessage(msg: Message) {
            fragment.processMessage(msg)
        }
    }

    override fun showAlert(
        type: Int,
        messageResId: Int,
        onYes: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        context?.let {
            CommonAlertDialog(it, type)
                .setContentRes(messageResId)
                .setYesListener { it.dismiss(); onYes?.invoke() }
                .setCancelListener { it.dismiss(); onCancel?.invoke() }
                .show()
        }
    }

    /**
     * Both labels are supplied by the caller; each button dismisses before its callback.
     */
    override fun showAlert(
        type: Int,
        message: String,
        okTitle: String,
        notOkTitle: String,
        onYes: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        context?.let {
            CommonAlertDialog(it, type)
                .setContentText(message)
                .setYesLabel(okTitle)
                .setCancelLabel(notOkTitle)
                .setYesListener { it.dismiss(); onYes?.invoke() }
                .setCancelListener { it.dismiss(); onCancel?.invoke() }
                .show()
        }
    }

    override fun showAlert(
        type: Int,
        title: String,
        onYes: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        context?.let {
            CommonAlertDialog(it, type)
                .setContentText(title)
                .setYesListener { it.dismiss(); onYes?.invoke() }
                .setCancelListener { it.dismiss(); onCancel?.invoke() }
                .show()
        }
    }

    /**
     * Called from onAttach with the application's component, before any injected field is read.
     */
    abstract fun inject(navigator: FragmentNavigator)

    interface OuterHeaderBarListener {
        fun setupOuterHeaderBar(
            headerBar: CommonToolbar,
            isOpenSideMenu: Boolean = false,
            isOpenSubMenu: Boolean = false
        )
    }

    /**
     * The new screen slides in from the right while the current one shifts slightly.
     */
    private fun overridePendingTransitionEnter() {
        activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_slightly_from_right)
    }

    /**
     * Reverse of the enter animation, used after the new-drug popup opens MainActivity.
     */
    private fun overridePendingTransitionExit() {
        activity?.overridePendingTransition(R.anim.slide_slightly_to_right, R.anim.slide_to_right)
    }

    private fun registerQRLimitedReceiver() {
        // Registered at most once; it is dropped only through unregisterQRLimitedReceiver, which
        // onDestroy also calls.
        if (qrLimitedUserReceiver == null) {
            qrLimitedUserReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    displayLimitedPermissionView()
                }
            }
            val filter = IntentFilter()
            filter.addAction(ACTION_UPDATE_USER_PERMISSION)
            // RECEIVER_NOT_EXPORTED exists from API 33. Older versions use the two-argument
            // registration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.registerReceiver(
                    qrLimitedUserReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                activity?.registerReceiver(qrLimitedUserReceiver, filter)
            }
        }
    }

    /**
     * Registered at most once while the field is non-null. The receiver reruns
     * displayUnSubscribeView with isSplash false.
     */
    private fun registerSubscribeUserReceiver() {
        if (subscriptionUserReceiver == null) {
            subscriptionUserReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    displayUnSubscribeView(false)
                }
            }
            val filter = IntentFilter()
            filter.addAction(ACTION_UPDATE_USER_SUBSCRIPTION)
            // From API 34, the export flag is passed explicitly; below it, the two-argument form
            // is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity?.registerReceiver(
                    subscriptionUserReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                activity?.registerReceiver(subscriptionUserReceiver, filter)
            }
        }
    }

    /**
     * When offline, shows the no-internet dialog and does not contact the presenter.
     */
    private fun requestUserPermission() {
        if (!isNetworkConnected(AppEnvironment.application)) {
            showDialogNoInternet()
            return
        }

        basePresenter.requestPermission()
    }

    /**
     * Show and dismiss are guarded by isShowing, so repeated LiveData values do not stack dialogs.
     */
    private fun showProgressMasterData(isShow: Boolean) {
        if (isShow) {
            if (progressMasterData.isShowing.not()) {
                progressMasterData.show()
            }
        } else {
            if (progressMasterData.isShowing) {
                progressMasterData.dismiss()
            }
        }
    }

    private fun unregisterQRLimitedReceiver() {
        qrLimitedUserReceiver?.let { activity?.unregisterReceiver(it) }
        // The field is cleared even if the activity is already gone, so a later register call
        // starts fresh.
        qrLimitedUserReceiver = null
    }

    private fun unregisterSubscribeUserReceiver() {
        subscriptionUserReceiver?.let { activity?.unregisterReceiver(it) }

        subscriptionUserReceiver = null
    }
}
