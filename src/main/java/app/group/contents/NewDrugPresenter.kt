/*
 * Fetches the new-drug popup state and, when drugs are to be announced, builds the two popup texts
 * and shows them on the view. Every path that ends without showing the popup resets the
 * application's showing-new-drug-popup flag to false. It also runs a QR invitation permission
 * request that disables the fragment's request button while it runs and refreshes the permission
 * view on a true result. A ready flag, reset by a 500 ms Handler timer, lets callers throttle
 * repeated actions through scheduleFlagReset and isReady.
 */
package app.group.contents

import android.os.Handler
import androidx.fragment.app.Fragment
import app.drug.model.DrugPopupInfo
import app.interactor.MrActivityLoader
import app.meeting.ServiceHolder
import app.search.facade.DrugSearchFacade
import app.usecase2.OpeningPageUseCase
import app.usecase2.QrPermissionUseCase
import app.util.AppEnvironment
import callback.BaseView
import app.drug.entity.DrugPopupInfo as DrugPopupInfoEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import app.util.DateFormatter.formatDate
import app.util.DateFormatter.parseDate
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.fragment.BaseFragment

class NewDrugPresenter {

    @Inject lateinit var analyticsTracker: ServiceHolder
    @Inject lateinit var userUseCase: OpeningPageUseCase
    @Inject lateinit var drugUseCase: MrActivityLoader
    @Inject lateinit var getNewDrugDataUseCase: DrugSearchFacade
    @Inject lateinit var requestPermissionUC: QrPermissionUseCase

    private var view: BaseView? = null
    private val disposables = CompositeDisposable()
    /**
     * Starts true, and only enableAction sets it back to true after scheduleFlagReset clears it.
     */
    private var ready = true
    private val currentUser: User by lazy { AppEnvironment.application.getLoginUser()!! }
    private val handler = Handler()
    private val enableAction = Runnable { ready = true }

    /**
     * Calling again within 500 ms cancels the pending reset and restarts the delay. For example,
     * two calls 300 ms apart keep ready false until 800 ms after the first.
     */
    fun scheduleFlagReset() {
        ready = false
        handler.removeCallbacks(enableAction)
        handler.postDelayed(enableAction, 500)
    }

    fun attachView(view: BaseView) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposables.clear()
        // 非同期実行されているコードがある場合も考慮してenableActionから参照を外しておく
        handler.removeCallbacks(enableAction)
    }

    fun isReady(): Boolean {
        return ready
    }

    /**
     * doOnDispose resets the popup flag when detachView clears this subscription before it
     * finishes.
     */
    fun checkNewDrugs(fragment: Fragment) {
        getNewDrugDataUseCase.fetchDrugState()
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .doOnDispose { AppEnvironment.application.setShowingNewDrugPopup(false) }
             .subscribe(
                  { handleNewDrugResult(fragment, it) },
                  { handleNewDrugError(it) },
             )
             .addTo(disposables)
    }


    fun requestPermission() {
        requestPermissionUC.checkQrInvitation()
             .compose(applySchedulers())
             .observeOn(AndroidSchedulers.mainThread())
             .doOnSubscribe { onRequestStarted(it) }
             .doFinally { onRequestFinished() }
             .subscribe( { onPermissionChanged(it) }, { handleRequestError(it) })
             .addTo(disposables)
    }

    private fun handleNewDrugResult(fragment: Fragment, entity: DrugPopupInfoEntity?) {
        if (entity != null) {
            // Set true only when an attached view received the popup or when there was nothing to
            // show. With no view attached, the check below resets the flag.
            var shown = false
            if (entity.isShowPopup && (entity.drugs.size > 0)) {
                val info = DrugPopupInfo.convertFromEntity(entity)
                val (bodyTop, bodyBottom) = buildPopupMessage(
                     fragment,
                     info
                )
                view?.let { view ->
                    view.showNewPublishedDrugPopup(
                         info.times.size,
                         bodyTop,
                         bodyBottom,
                         info.times[0]
                    )
                    shown = true
                }
            } else {
                AppEnvironment.application.setShowingNewDrugPopup(false)
                shown = true
            }
            if (!shown) {
                AppEnvironment.application.setShowingNewDrugPopup(false)
            }
        } else {
            AppEnvironment.application.setShowingNewDrugPopup(false)
        }
    }

    private fun handleNewDrugError(throwable: Throwable) {
        AppEnvironment.application.setShowingNewDrugPopup(false)
    }

    private fun buildPopupMessage(
        fragment: Fragment,
        info: DrugPopupInfo
    ): Pair<String, String> {
        val sbTop = StringBuilder()
        // Each time is parsed as an ISO timestamp with a zone offset, reformatted in the app's
        // year-month-day format and joined with ", ". For example, three times give "d1, d2, d3".
        info.times.forEachIndexed { i: Int, time: String ->
            val calendar = parseDate(time, "yyyy-MM-dd'T'HH:mm:ssZZ")
            val format = fragment.getString(R.string.COMMON_DATE_FORMAT_YMD_2)
            sbTop.append(formatDate(calendar, format))
            if (i < info.times.size - 1) sbTop.append(", ")
        }

        val sbBottom = StringBuilder()
        // The bottom text repeats the date only when there is at most one time.
        if (info.times.size <= 1) sbBottom.append(sbTop.toString())
        sbBottom.append(fragment.getString(R.string.ND_NOTIFY_PUBLISHED_DRUGS) + "\n")
        // With fewer than five drugs, a blank line is added before and after the names. At most
        // the first five names are listed.
        if (info.drugs.size < 5) sbBottom.append("\n")
        info.drugs.forEachIndexed { i, name ->
            if (i < 5) sbBottom.append(name + "\n")
        }
        if (info.drugs.size < 5) sbBottom.append("\n")
        // With five or fewer drugs, a fixed closing line is used. With more, the count of unlisted
        // drugs fills the format; for example, 8 drugs list five names and pass 3.
        sbBottom.append(
            if (info.drugs.size <= 5) {
                fragment.getString(R.string.ND_PUBLISHED_DRUGS)
            } else {
                val format = fragment.getString(R.string.ND_N_OTHER_PUBLISHED_DRUGS)
                String.format(format, info.drugs.size - 5)
            }
        )

        return Pair(sbTop.toString(), sbBottom.toString())
    }

    /**
     * The request button is disabled on start and re-enabled only on the error path.
     */
    private fun onRequestStarted(d: Disposable) {
        disposeBtnRequest(true)
        view?.showProgressDialog(true)
    }

    private fun onRequestFinished() {
        view?.showProgressDialog(false)
    }

    /**
     * true disables and false enables the fragment's request button. Views that are not a
     * BaseFragment are left untouched.
     */
    private fun disposeBtnRequest(dispose: Boolean) {
        if (dispose) {
            if (view is BaseFragment) (view as BaseFragment).disableBtnRequest()
        } else {
            if (view is BaseFragment) (view as BaseFragment).enableBtnRequest()
        }
    }

    /**
     * A false result changes nothing on the view.
     */
    private fun onPermissionChanged(shown: Boolean) {
        if (shown) {
            if (view is BaseFragment) (view as BaseFragment).updateUserPermissionView()
        }
    }

    private fun handleRequestError(throwable: Throwable) {
        disposeBtnRequest(false)
        view?.let { v ->
            v.showError(throwable)
        }
    }

    companion object
}
