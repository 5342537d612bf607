/*
 * Loads the terms of use through EntityMappingUseCase and records approval of one term by id
 * through ItemByIdUseCase. The work runs on the IO scheduler, and results go to the attached
 * DocumentListener on the main thread.
 */
package app.group.contents

import app.ui.listener.DocumentListener
import app.usecase2.EntityMappingUseCase
import app.usecase2.ItemByIdUseCase
import app.usecase2.SettingsHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo

class TermOfUsePresenter {
    private var view: DocumentListener? = null
    lateinit var termsUseCase: SettingsHolder
    lateinit var getTermOfUseUC: EntityMappingUseCase
    lateinit var putApproveTermUC: ItemByIdUseCase

    private val disposables: CompositeDisposable = CompositeDisposable()

    fun attachView(view: DocumentListener) {
        this.view = view
    }

    fun detachView() {
        view = null
        // dispose, unlike clear in the other presenters, leaves the container disposed.
        // Subscriptions that later loadTermOfUse or approveTerm calls add to it are then disposed
        // at once, so reattaching this instance delivers no results.
        disposables.dispose()
    }

    fun loadTermOfUse() {
        val d = getTermOfUseUC.entities.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                view?.onDocumentSelected(it)
            }, {
                view?.handleError(it)
            })
        d.addTo(disposables)
    }

    fun approveTerm(termId: Int) {
        // A successful approval calls onRetry on the view, and a failure goes to handleError.
        val d = putApproveTermUC.fetchById(termId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                view?.onRetry()
            }, {
                view?.handleError(it)
            })
        d.addTo(disposables)
    }
}
