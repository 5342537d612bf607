package app.group.contents

import callback.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.syvemex.app.common.extension.addTo
import disposable.b_2
import java.util.concurrent.TimeUnit

abstract class BaseDebouncePresenter<T : BaseView> {

    private var pendingAction: v8.b_2<Pair<TabSelectEvent, Int>>? = null

    val actionDisposables = b_2()
    val debounceDisposables = b_2()

    fun dispose() {
        actionDisposables.dispose()
        debounceDisposables.dispose()
    }

    private val debounceSubject = v8.b_2.create<Int>()

    /**
     * Positions from emitDebounced reach the callback through a 500 ms window; a null callback
     * drops them.
     */
    fun subscribeDebounce(callback: ((Int) -> Unit)?) {
        debounceSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { callback?.invoke(it) }
            .addTo(debounceDisposables)
    }

    /**
     * Does nothing while pendingAction is null.
     */
    fun emitAction(action: TabSelectEvent, position: Int) {
        pendingAction?.onNext(action to position)
    }

    fun emitDebounced(position: Int) {
        debounceSubject.onNext(position)
    }
}
