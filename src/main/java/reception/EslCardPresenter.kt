/*
 * Drives an EslCardView through saving or updating an ESL card and loading meeting contracts,
 * using eslCardUserCase, which must be assigned before any call. Each request runs on an RxJava
 * scheduler and delivers on the Android main thread whenever it touches the view. Every
 * subscription goes into one CompositeDisposable that detachView clears. Failed pairing falls back
 * to a local update through saveCard unless the server answered with status 500. A failed keyed
 * contract load falls back to a second load.
 */
package reception

import app.drugsearch.scroll.EslCardView
import app.di.factory.EslCardUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.getCurrentOfficeUserId
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.domain.model.reception.ESLCard

class EslCardPresenter {
    private var view: EslCardView? = null
    /**
     * Collects every subscription made here so detachView can cancel them at once; clear, unlike
     * dispose, leaves it usable for later requests.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    lateinit var eslCardUserCase: EslCardUseCase

    fun setView(view: EslCardView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    /**
     * With endBg true the pairing runs on a new thread, both outcomes are ignored and the view
     * gets no callbacks. Otherwise the progress dialog shows while the request runs. Success gives
     * onEslCardSaved, an ApiException with status 500 gives onSaveEslCardError, and any other
     * error saves the card through saveCard, which then also reports onEslCardSaved.
     */
    fun saveEslCard(eslCard: ESLCard, endBg: Boolean = false) {
        if (endBg) {
            val dataReq = eslCardUserCase.pairEslCard(eslCard)
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({

                    }, {

                    })
            dataReq.addTo(disposables)
        } else {
            val dataReq = eslCardUserCase.pairEslCard(eslCard).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view?.showProgressDialog(true)
                    }.doOnTerminate {
                        view?.showProgressDialog(false)
                    }.subscribe({
                        view?.onEslCardSaved()
                    }, {
                        if (it is ApiException) {
                            if (it.statusCode == 500) {
                                view?.onSaveEslCardError()
                            } else {
                                saveCard(eslCard, false)
                            }
                        } else {
                            saveCard(eslCard, false)
                        }
                    })
            dataReq.addTo(disposables)
        }
    }

    /**
     * Stamps the card with the current office user id and passes it to the use case's
     * updateEslCard. It then reports onEslCardUpdated when endBg is true and onEslCardSaved when
     * false; updateEslCard passes true and saveEslCard passes false.
     */
    private fun saveCard(it: ESLCard?, endBg: Boolean) {
        it?.userId = getCurrentOfficeUserId()
        eslCardUserCase.updateEslCard(it!!)
        endBg.takeIf { it }?.let {
            view?.onEslCardUpdated()
        } ?: run {
            view?.onEslCardSaved()
        }
    }

    /**
     * Reached only from refreshContracts' error path; shows the contracts with the flag true,
     * where the keyed load passes false.
     */
    private fun fetchContracts() {
        val dataReq = eslCardUserCase.loadMeetingContract(getCurrentOfficeUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }.doOnTerminate {
                    view?.showProgressDialog(false)
                }.subscribe({
                    view?.showMeetingContract(it, true)
                }, {
                    timber.log.Timber.e(it)
                })
        dataReq.addTo(disposables)
    }

    /**
     * Tries the keyed load first; on any error it logs and retries once through fetchContracts,
     * whose own errors are only logged.
     */
    fun refreshContracts() {
        val dataReq = eslCardUserCase.loadMeetingContractByKey(getCurrentOfficeUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgressDialog(true)
                }.doOnTerminate {
                    view?.showProgressDialog(false)
                }.subscribe({
                    view?.showMeetingContract(it, false)
                }, {
                    timber.log.Timber.e(it)
                    fetchContracts()
                })
        dataReq.addTo(disposables)
    }

    companion object {

    }

    /**
     * Same pairing flow as saveEslCard, but it reports onEslCardUpdated or onUpdateEslCardError,
     * and its saveCard fallback reports an update. With skipEslConnectionCheck true the dialog
     * still shows and hides, but no result callback or fallback runs.
     */
    fun updateEslCard(eslCard: ESLCard, endBg: Boolean = false, skipEslConnectionCheck: Boolean = false) {
        if (endBg) {
            val dataReq = eslCardUserCase.pairEslCard(eslCard)
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({

                    }, {

                    })
            dataReq.addTo(disposables)
        } else {
            val dataReq = eslCardUserCase.pairEslCard(eslCard).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view?.showProgressDialog(true)
                    }.doOnTerminate {
                        view?.showProgressDialog(false)
                    }.subscribe({
                        skipEslConnectionCheck.takeIf { !it }?.let {
                            view?.onEslCardUpdated()
                        }
                    }, { error ->
                        skipEslConnectionCheck.takeIf { !it }?.let {
                            if (error is ApiException) {
                                if (error.statusCode == 500) {
                                    view?.onUpdateEslCardError()
                                } else {
                                    saveCard(eslCard, true)
                                }
                            } else {
                                saveCard(eslCard, true)
                            }
                        }
                    })
            dataReq.addTo(disposables)
        }
    }
}
