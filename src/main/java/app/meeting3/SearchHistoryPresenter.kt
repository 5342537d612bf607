package app.meeting3

import app.interactor.EntityListLoader
import app.interactor.TextSearchLoader
import app.meeting.view.SearchResultView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import timber.log.Timber

/**
 * The MR text search's history: shows the stored search texts and stores each search made. A
 * save is not cancelled when the screen closes, as the screen closes right after a search.
 */
class SearchHistoryPresenter {

    lateinit var searchHistoryUseCase: EntityListLoader

    lateinit var setSearchHistoryUseCase: TextSearchLoader

    private var view: SearchResultView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: SearchResultView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun loadSearchHistory() {
        searchHistoryUseCase.loadItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ histories ->
                if (histories.isEmpty()) view?.hideSearchResults() else view?.showSearchResults(histories)
            }, { view?.handleError(it) })
            .addTo(disposables)
    }

    fun saveSearchHistory(searchText: String, searchedAt: Long) {
        setSearchHistoryUseCase.search(searchText, searchedAt)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) })
    }
}
