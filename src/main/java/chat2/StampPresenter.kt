/*
 * Loads stamp categories and hands them to the attached view, allowing one load at a time. The
 * load runs on the computation scheduler and reports on the main thread. attachView must come
 * first, or results are dropped because the view is still null.
 */
package chat2

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import logging.Logger
import app.usecase2.StampCategoryUseCase
import app.chat.view.StampCategoryView as StampView

class StampPresenter {
    private var view: StampView? = null
    private var disposables: CompositeDisposable = CompositeDisposable()
    private var loadStarted: Boolean = false

    lateinit var stampUseCase: StampCategoryUseCase

    fun attachView(view: StampView) {
        this.view = view
    }

    fun loadStamps() {
        // Guards against parallel loads; the flag is cleared when a load finishes, so a later
        // call can retry or refresh.
        if (loadStarted) return
        loadStarted = true
        val subscription = stampUseCase.loadCategories()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loadStarted = false
            }
            .subscribe({
                Logger.log("xyz--getListStampRemote-" + it.size)
                view?.showStampCategories(it)
            }, {
                it.printStackTrace()
                // A failed load still reaches the view, as an empty category list.
                view?.showStampCategories(emptyList())
            })

        subscription.addTo(disposables)
    }
}
