/*
 * Fetches a value through StringFetchUseCase on the network scheduler and delivers it, or the
 * failure, to the attached MessageListener on the main thread. detachView cancels a pending fetch,
 * so no result reaches a detached listener.
 */
package app.group.contents

import app.chat.attachment.StringFetchUseCase
import app.ui.listener.MessageListener
import app.util.AppEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.syvemex.app.common.extension.addTo

class PasscodePresenter {
    lateinit var getPasscodeUC: StringFetchUseCase
    private var view: MessageListener? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun attachView(view: MessageListener) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun verifyPasscode() {
        val d = getPasscodeUC.fetchValue().subscribeOn(AppEnvironment.networkScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe({
                view?.showMessage(it)
            }, {
                view?.handleError(it)
            })
        d.addTo(disposables)
    }
}
