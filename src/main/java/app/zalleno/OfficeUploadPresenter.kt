/*
 * Presenter that drives a chat input view from RxJava use cases: it fetches an office user's name
 * for the chat text, uploads a chosen file for the current user, and after a clean upload runs the
 * status load that clears the input. Results are delivered on the Android main thread. Every
 * subscription goes into one CompositeDisposable, so detachView cancels them together. After
 * detachView, callbacks find a null view and do nothing.
 */
package app.zalleno

import android.net.Uri
import app.view.contract.ChatInputView
import app.scan.InfectionStatus
import app.util.AppEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.syvemex.app.common.extension.addTo
import logging.Logger
import app.usecase2.AttachmentUploader
import app.usecase2.ItemListUseCase
import app.usecase2.OfficeUserUseCase

class OfficeUploadPresenter {

    @Inject
    internal lateinit var uploadFileUC: AttachmentUploader

    @Inject
    internal lateinit var updateIdentifyStatusUseCase: ItemListUseCase

    @Inject
    internal lateinit var listenerUserInfoUC: OfficeUserUseCase

    private var view: ChatInputView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: ChatInputView) {
        this.view = view
    }

    fun detachView() {
        // clear() disposes pending work but keeps the container usable, so the presenter can be
        // attached again.
        disposables.clear()
        view = null
    }

    fun loadUserInfo(officeUserId: String) {
       listenerUserInfoUC.fetchOfficeUserName(officeUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ officeUserName -> view?.showChatText(officeUserName) }
                ) { throwable -> throwable.printStackTrace() }.addTo(disposables)
    }

    /**
     * Each emission of the status load logs and empties the chat input, while the upstream work
     * runs on the computation scheduler.
     */
    fun saveOfficeName(officeUserId: String) {
        listenerUserInfoUC.loadOfficeUserStatus(officeUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe({
                    Logger.log("saveOfficeNameRejected")
                    view?.clearChatInput() }
                ) { throwable -> throwable.printStackTrace() }.addTo(disposables)
    }

    fun uploadFile(uri: Uri?) {
        // A null uri returns before the uploading flag is set.
        uri ?: return
        AppEnvironment.apply {
            this.application.setFileUploading(true)
            val exUser = this.application.getCurrentUser()
            // Without both ids nothing is uploaded and no callback reaches the view.
            if (exUser?.officeUserId != null && exUser.officeId != null) {
                // defer delays the upload call until subscription, so it runs on the computation
                // scheduler.
                Observable.defer { uploadFileUC.uploadOfficeIcon(uri, exUser.officeUserId!!, exUser.officeId!!) }
                        .subscribeOn(this.computationScheduler)
                        .observeOn(this.computationScheduler)
                        .flatMap {
                            // An infected file skips the identify status update
                            if (it.infected == true) {
                                Observable.just(InfectionStatus(true))
                            } else {
                                updateIdentifyStatusUseCase.fetchItems()
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            view?.showLoading(true)
                        }
                        .doFinally {
                            view?.showLoading(false)
                        }
                        .subscribe(
                                { response ->
                                    if (response is InfectionStatus && response.isInfected) {
                                        view?.showDialogUploadFileVirus()
                                    } else {
                                        // A clean file, or an InfectionStatus that reports no
                                        // infection, continues into saveOfficeName, which clears
                                        // the chat input.
                                        saveOfficeName(exUser.officeUserId!!)
                                    }
                                },
                                { error -> view?.showError(error) }
                        ).addTo(disposables)
            }
        }
    }

}
