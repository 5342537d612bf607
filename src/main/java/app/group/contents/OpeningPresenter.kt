/*
 * Runs the startup sequence. It loads the login user and default content together, then the
 * opening page and app version, checks a forced update version, and sends the view to the store, a
 * passcode step, a terms loading state or the opening page. Call attachView before startOpening,
 * because each view call is skipped while no view is attached. Every subscription goes into one
 * CompositeDisposable that detachView clears. openingDataChecking holds the combined result that
 * the later navigation steps read.
 */
package app.group.contents

import jp.syvemex.app.common.setPendingNotification
import app.util.AppEnvironment
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.common.extension.retryWithDelay
import jp.syvemex.app.domain.model.AppVersion
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.UserSetting
import callback.OpeningPageView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.usecase2.AppVersionHolder
import app.usecase2.DefaultContentLoader
import app.usecase2.ItemDetailFetcher
import app.usecase2.LoginUserUseCase
import app.usecase2.OpeningPageUseCase
import app.usecase2.UserInfoUseCase
import app.content.change.NotificationInfo

class OpeningPresenter {

    data class UserRemoteDataChecking(val openingPage: OpeningPage, val appStatus: AppVersion)
    data class UserDataChecking(val user: User, val userSetting: UserSetting)
    data class OpeningDataChecking(
        var appStatus: AppVersion?,
        val user: User,
        val openingPage: OpeningPage,
        val userSetting: UserSetting
    )

    /**
     * Set only once remote loading ends, from the real data or from the empty fallback;
     * navigateToOpening needs it non-null unless terms agreement is required.
     */
    var openingDataChecking: OpeningDataChecking? = null
        private set

    private var view: OpeningPageView? = null

    private val disposables = CompositeDisposable()

    lateinit var getLoginUserUC: LoginUserUseCase
    lateinit var userSettingUC: DefaultContentLoader
    lateinit var appStatusUC: ItemDetailFetcher
    lateinit var openingPageUC: OpeningPageUseCase
    lateinit var appInitUC: AppVersionHolder
    lateinit var getSessionUC: UserInfoUseCase


    fun attachView(view: OpeningPageView) {
        this.view = view
    }


    fun startOpening(appStatusId: Int, signup: Boolean, deepLink: NotificationInfo?) {
        // zip pairs the first emission of each source, so both must emit; an error from either
        // goes to view.handleError.
        val d = Observable.zip(
            getLoginUserUC.fetchUser(),
            userSettingUC.fetchDefaultContent()
        ) { user: User, userSetting: UserSetting -> UserDataChecking(user, userSetting) }
            .compose(applySchedulers())
            .subscribe(
                { (user, userSetting): UserDataChecking ->
                    if (user.id != null) {
                        // Only a user with a non-null id moves on to remote loading; any other
                        // user gets showOpeningError.
                        loadOpeningData(appStatusId, signup, deepLink, user, userSetting)
                    } else {
                        view?.showOpeningError()
                    }
                },
                { throwable: Throwable ->
                    view?.handleError(throwable)
                }
            )
        d.addTo(disposables)
    }


    private fun loadOpeningData(
        appStatusId: Int,
        signup: Boolean,
        deepLink: NotificationInfo?,
        user: User,
        userSetting: UserSetting
    ) {
        // The !! in the zipper turn a null page or status into an error. Such errors, like
        // upstream ones, go through retryWithDelay(3, 1L) before they reach the error branch.
        val d = Observable.zip(
            openingPageUC.fetchOpeningPage(deepLink, user),
            appStatusUC.fetchItem(appStatusId),
        ) { openingPage: OpeningPage?, appStatus: AppVersion? ->
            UserRemoteDataChecking(
                openingPage!!,
                appStatus!!
            )
        }
            .retryWithDelay(3, 1L)
            .compose(applySchedulers())
            .subscribe(
                { (openingPage, appStatus): UserRemoteDataChecking ->
                    // 강제 업데이트 체크
                    appStatus.forceUpdateVersion?.let { forceUpdateVersion ->
                        var currentVersion = AppEnvironment.versionName.split("-")[0]
                        // Compared part by part as numbers ("1.7.5" is older than "1.10.0"); a
                        // missing or non-numeric part counts as 0.
                        val (current, forced) = listOf(currentVersion, forceUpdateVersion).map { v -> v.split(".").map { it.toIntOrNull() ?: 0 } }
                        // Example: versionName "1.7.5-beta" gives "1.7.5" → [1,7,5] against
                        // "1.10.0" → [1,10,0]; the first unequal pair is 7 vs 10, so order is
                        // negative. "2.0" against "2.0.0" pads with 0 and gives 0.
                        val order = (0 until maxOf(current.size, forced.size)).map { current.getOrElse(it) { 0 }.compareTo(forced.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
                        if (order < 0) {
                            view?.goToPlayStore()
                            // Returning here leaves openingDataChecking unset, so navigation never
                            // starts.
                            return@subscribe
                        }
                    }

                    this.openingDataChecking = OpeningDataChecking(appStatus, user, openingPage, userSetting)
                    navigateOpening(signup, deepLink)
                },
                {
                    // On failure, startup still goes on with an empty AppVersion and OpeningPage
                    // but keeps the already loaded user and setting.
                    this.openingDataChecking = OpeningDataChecking(AppVersion(), user, OpeningPage(), userSetting)
                    navigateOpening(signup, deepLink)
                }
            )

        d.addTo(disposables)
    }

    private fun navigateOpening(signup: Boolean, deepLink: NotificationInfo?) {
        // The deep link is stored on the application before branching, so both the signup path and
        // the non-signup path keep it.
        AppEnvironment.instance.application.setPendingNotification(deepLink)
        // Without signup, the user is fetched again once userInfoSynced emits. With signup, the
        // user already loaded is reused.
        if (!signup) {
            val d = getSessionUC.userInfoSynced
                .flatMap { this.getLoginUserUC.fetchUser() }  // 사용자 정보 갱신 대기
                .compose(applySchedulers())
                .subscribe(
                    { user: User -> this.proceedWithUser(user, deepLink) },
                    { throwable: Throwable -> view?.handleError(throwable) }
                )
            d.addTo(disposables)
        } else {
            openingDataChecking?.let { proceedWithUser(it.user, deepLink) }
        }
    }

    private fun proceedWithUser(user: User, deepLink: NotificationInfo?) {
        view?.showOpeningUser(user)
        // Passcode users stop at showOpeningEmpty; the opening page comes later through the public
        // navigateToOpening.
        if (requiresPasscode()) {
            view?.showOpeningEmpty()
        } else {
            navigateToOpening(deepLink)
        }
    }

    private fun requiresPasscode(): Boolean {
        // With no loaded data, no passcode is required.
        val userSetting = openingDataChecking?.userSetting ?: return false
        return userSetting.usePasscode && userSetting!!.passcode != null
    }

    fun navigateToOpening(deepLink: NotificationInfo? = null) {
        if (needsTermsAgreement()) {
            view?.showOpeningLoading()
        } else {
            view?.showOpeningPage(openingDataChecking!!.openingPage, deepLink)
        }
    }

    private fun needsTermsAgreement(): Boolean {
        val appStatus = openingDataChecking?.appStatus
        // Only an app status that has data and an approvedTermOfUse of exactly false needs
        // agreement; null counts as not needing it.
        return appStatus != null && appStatus.hasData && appStatus.approvedTermOfUse == false
    }

    fun detachView() {
        // clear disposes the subscriptions but leaves the container usable, so a later attachView
        // and startOpening work again.
        disposables.clear()
        view = null
    }
}
