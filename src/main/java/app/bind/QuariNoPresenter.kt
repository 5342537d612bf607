package app.bind

import app.calendar.share.UserActionType
import app.interactor.MrActivityLoader
import app.meeting.request.MrActivityRequest
import app.util.AppEnvironment
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import selronia.SlideListService
import views.GoogleSlideView

/**
 * The QuariNo slide list (QuariNoFragment): loads the published slides and logs each tap on a
 * slide or its company as the user's activity.
 */
class QuariNoPresenter {

    @JvmField
    var context: AppEnvironment = AppEnvironment

    lateinit var loader: MrActivityLoader

    lateinit var slideService: SlideListService

    private var view: GoogleSlideView? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    fun attachView(view: GoogleSlideView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun refresh() {
        slideService.fetchSlideList(FIRST_PAGE, PAGE_SIZE, SORT, ORDER)
            .map { check(it.isSuccessful) { "HTTP ${it.code()}" }; it.body()?.slides ?: emptyList() }
            .compose(applySchedulers())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ view?.showEntities(it) }, { view?.showError(it) })
            .addTo(disposables)
    }

    /** A tap on a slide (or its company) is sent as the user's activity; a failure is not shown. */
    fun onMeetingThumbClick(slideId: String?, actionId: Int?) {
        val action = UserActionType.values().firstOrNull { it.id == actionId } ?: return
        val user = context.application.currentUser() ?: return
        loader.requestActivity(MrActivityRequest(slideId ?: return, action, user.officeUserId ?: "", user.officeId ?: ""))
            .compose(applySchedulers())
            .subscribe({}, {})
            .addTo(disposables)
    }

    companion object {
        private const val FIRST_PAGE = 1
        private const val PAGE_SIZE = 100
        private const val SORT = "createdAt"
        private const val ORDER = 1
    }
}
