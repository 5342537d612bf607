/*
 * Collapses rapid position emissions: emitDebounced feeds a subject, and subscribeDebounce
 * delivers only the last position after 500 ms without a new one, on the main thread.
 * Subscriptions go into two composite disposables that dispose releases together.
 */
package app.group.contents

import callback.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.common.extension.addTo
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

abstract class BaseDebouncePresenter<T : BaseView> {

    private var pendingAction: io.reactivex.subjects.PublishSubject<Pair<TabSelectEvent, Int>>? = null

    val actionDisposables = CompositeDisposable()
    val debounceDisposables = CompositeDisposable()

    fun dispose() {
        actionDisposables.dispose()
        debounceDisposables.dispose()
    }

    private val debounceSubject = io.reactivex.subjects.PublishSubject.create<Int>()

    /**
     * Call before emitting, since the PublishSubject does not replay earlier positions; each call
     * adds another subscriber, so the callback runs once per call.
     */
    fun subscribeDebounce(callback: ((Int) -> Unit)?) {
        debounceSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { callback?.invoke(it) }
            .addTo(debounceDisposables)
    }

    fun emitAction(action: TabSelectEvent, position: Int) {
        pendingAction?.onNext(action to position)
    }

    fun emitDebounced(position: Int) {
        debounceSubject.onNext(position)
    }
}
