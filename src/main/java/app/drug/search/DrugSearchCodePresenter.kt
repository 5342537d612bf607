/*
 * Runs a drug code search for a DrugListView and routes the outcome to it. Each search first
 * clears the application's stored code and keyword results. It then calls the user search facade
 * on the io scheduler and shows a progress dialog from subscription until the search completes or
 * fails. A non-null result with no drugs hides the list; otherwise the result is converted to a
 * DrugGroup and shown in detail.
 */
package app.drug.search

import app.content.change.DrugDocumentRequest
import app.drug.model.DrugGroup
import app.drugsearch.view.DrugListView
import app.search.facade.DelayedFetchFacade
import app.search.facade.UserSearchFacade
import app.util.AppEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo

class DrugSearchCodePresenter {
    private var view: DrugListView? = null
    private val disposables = CompositeDisposable()

    fun setView(view: DrugListView) {
        this.view = view
    }

    fun detachView() {
        // Clearing before nulling the view lets doFinally, which also runs on disposal, still
        // reach the view to hide the progress dialog when a search is cancelled.
        disposables.clear()
        view = null
    }

    /**
     * Must be assigned before searchByCondition, or reading the lateinit property throws.
     */
    lateinit var getDrugSearchCodeUseCase: UserSearchFacade
    lateinit var drugSearchUseCase: DelayedFetchFacade

    fun searchByCondition(groupSearchConditionValue: DrugDocumentRequest) {
        AppEnvironment.instance.apply {
            application.drugCodeResult = null
            application.drugKeywordResult = null
        }
        val searchResult = getDrugSearchCodeUseCase.searchUsers(groupSearchConditionValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ result ->
                result?.let {
                    if (result.drugs.isEmpty()) {
                        view?.hideDrugList()
                    } else {
                        val group = DrugGroup.convertFromEntity(result)
                        view?.showDetail(group)
                    }
                }
            }, { throwable ->
                view?.run { showError(throwable) }
            })
        searchResult.addTo(disposables)
    }
}
