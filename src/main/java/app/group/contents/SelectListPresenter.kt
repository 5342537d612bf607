/*
 * Base presenter for selection lists. Subclasses supply fetchList, and getListData runs it on the
 * IO scheduler, shows progress around the load and hands the models or the error to the view.
 * replaceView swaps or clears the view without touching running subscriptions, so a load in flight
 * delivers to whichever view is set when it finishes.
 */
package app.group.contents

import callback.SelectModelView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.presentation.model.SelectModel

abstract class SelectListPresenter<T : SelectModelView> {

    protected var view: SelectModelView? = null
    val disposables = CompositeDisposable()

    open fun attachView(view: T) {
        this.view = view
    }

    /**
     * Overrides that skip super leave subscriptions running and the view attached.
     */
    open fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * refresh defaults to false and is passed unchanged to fetchList.
     */
    fun getListData(refresh: Boolean = false) {
        fetchList(refresh)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .doOnSubscribe { onListLoadStart(it) }
             .doFinally { onListLoadEnd() }
             .subscribe(
                  { onListLoaded(it) },
                  { onListLoadError(it) },
             )
             .addTo(disposables)
    }

    fun replaceView(view: SelectModelView?) {
        this.view = view
    }

    /**
     * The meaning of refresh is left to each subclass.
     */
    abstract fun fetchList(refresh: Boolean): Observable<List<SelectModel>>

    private fun onListLoadStart(d: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun onListLoadEnd() {
        view?.showProgressDialog(false)
    }

    private fun onListLoaded(models: List<SelectModel>) {
        view?.showSelectModels(models)
    }

    private fun onListLoadError(throwable: Throwable) {
        view?.let { it.handleError(throwable) }
    }

}
