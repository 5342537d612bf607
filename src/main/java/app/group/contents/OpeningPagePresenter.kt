/*
 * Saves and reacts to opening page requests through PagingUseCase. saveOpeningPage submits a page
 * and sub page, and observeOpeningPage sends each emitted pair to one of four optional callbacks.
 * Subscriptions are gathered in disposables, which detachView clears.
 */
package app.group.contents

import app.usecase2.PagingUseCase
import callback.GroupMarkerView
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers

class OpeningPagePresenter {
    companion object
    private var view: GroupMarkerView? = null
    lateinit var saveOpeningPageUC: PagingUseCase

    val disposables: CompositeDisposable = CompositeDisposable()

    fun attachView(view: GroupMarkerView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun saveOpeningPage(page: Int, subPage: Int) {
        // Success and error are both ignored, so the request is fire and forget.
        val d = saveOpeningPageUC.requestPage(page, subPage).compose(applySchedulers()).subscribe({ }, { })
        d.addTo(disposables)
    }

    fun observeOpeningPage(first1: (() -> Unit)? = null, second1: (() -> Unit)? = null, third1: (() -> Unit)? = null, forth1: (() -> Unit)? = null) {
        // Example: (1, 2) runs second1, (4, 7) runs forth1 whatever the sub page, and (2, 1) or
        // (1, 4) run nothing. A null callback is skipped.
        val d = saveOpeningPageUC.observePageRequests().compose(applySchedulers()).subscribe { (page, subPage) ->
                if (page == 1 && subPage == 1) {
                    first1?.invoke()
                } else if (page == 1 && subPage == 2) {
                    second1?.invoke()
                } else if (page == 1 && subPage == 3) {
                    third1?.invoke()
                } else if (page == 4) {
                    forth1?.invoke()
                }
            }
        d.addTo(disposables)
    }
}
