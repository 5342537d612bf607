package app.group.contents

import callback.BaseView
import callback.ItemView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import result.EmptyResult

/**
 * Base of the presenters of the settings screens (BaseSettingCalendarFragment): attach(view) holds
 * the view, attach() loads the settings and shows them, save() saves them and shows the saved
 * dialog (ItemView.showItemEmpty). A subclass loads, takes and saves its settings of type M.
 */
abstract class BasePresenter<V, M> {

    private var attachedView: V? = null
    protected val disposables = CompositeDisposable()
    private var settingsLoaded = false

    fun getView(): V? = attachedView

    open fun attachView(view: V) {
        attachedView = view
    }

    fun attach(view: V) = attachView(view)

    fun attach() {
        loadSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { (attachedView as? BaseView)?.showProgressDialog(true) }
            .doFinally { (attachedView as? BaseView)?.showProgressDialog(false) }
            .subscribe({ settings ->
                onSettingsLoaded(settings)
                settingsLoaded = true
                @Suppress("UNCHECKED_CAST")
                (attachedView as? ItemView<M>)?.showItem(settings)
            }, { (attachedView as? BaseView)?.handleError(it) })
            .addTo(disposables)
    }

    /** True once the settings are loaded: only then is there anything to leave unsaved or to save. */
    fun hasPendingChanges(): Boolean = settingsLoaded

    fun save() {
        saveSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { (attachedView as? BaseView)?.showProgressDialog(true) }
            .doFinally { (attachedView as? BaseView)?.showProgressDialog(false) }
            .subscribe({ (attachedView as? ItemView<*>)?.showItemEmpty() },
                { (attachedView as? BaseView)?.handleError(it) })
            .addTo(disposables)
    }

    fun clearDisposables() = disposables.clear()

    fun detach() {
        clearDisposables()
        attachedView = null
    }

    open fun loadSettings(): Observable<M> = Observable.empty()

    open fun onSettingsLoaded(settings: M) = Unit

    open fun saveSettings(): Observable<EmptyResult> = Observable.empty()
}
