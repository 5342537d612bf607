/*
 * Holds a DrugResultsView between setView and detachView and feeds it from two sources.
 * readIntentExtras reads a search filter and a group request from the intent. If an extra is
 * missing or of another type, it falls back to a fresh default object, then shows both with the
 * application's selectable names. loadRefineData runs the group search off the main thread,
 * rebuilds the results list from the returned entries and shows it as headers. detachView clears
 * pending subscriptions so no late result reaches a dropped view.
 */
package app.drug.search

import app.content.change.DrugDocumentRequest
import app.content.change.SearchFilter
import app.drug.search2.SelectableName
import app.drugsearch.view.DrugResultsView
import app.model.entity.NameEntry
import app.search.facade.GroupSearchFacade
import app.util.AppEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import android.app.Activity
import java.io.Serializable

class DrugRefinePresenter {
    private var view: DrugResultsView? = null
    private val disposables = CompositeDisposable()

    fun setView(view: DrugResultsView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        this.view = null
    }


    private fun updateItems(items: List<NameEntry>) {
        // Clearing first makes each load replace the list rather than append to it, and the same
        // list object is what showHeaders receives.
        results.clear()
        items.forEach {
            val selectableItem = SelectableName.convertFromEntity(it)
            results.add(selectableItem)
        }
    }

    fun readIntentExtras(activity: Activity) {
        activity.intent?.let { intent ->
            var searchFilter: Serializable = SearchFilter()
            var images: Serializable = DrugDocumentRequest()
            val previousLetters = ArrayList<SelectableName>()

            intent.getSerializableExtra("GROUP_SEARCH_CONDITION_VALUE")?.let { result ->
                if (result is DrugDocumentRequest) {
                    images = result
                }
            }

            intent.getSerializableExtra("DRUG_REFINE_DATA")?.let { result ->
                if (result is SearchFilter) {
                    searchFilter = result
                }
            }

            val selectedLetters = AppEnvironment.instance.application.getSelectableNames()
            // These casts cannot fail, because each variable starts as, and is only reassigned to,
            // the type it is cast to.
            view?.showSearchResults(
                searchFilter as SearchFilter,
                images as DrugDocumentRequest,
                selectedLetters
            )
        }
    }

    /**
     * Must be assigned before loadRefineData is called, or reading the lateinit property throws.
     */
    lateinit var getDrugRefineDataUseCase: GroupSearchFacade
    private var results: ArrayList<SelectableName> = ArrayList()


    fun loadRefineData(groupSearchConditionValue: DrugDocumentRequest) {
        val searchResult = getDrugRefineDataUseCase.searchGroups(groupSearchConditionValue)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                updateItems(result)
                // Runs on the main thread after updateItems has rebuilt results from this
                // response.
                view?.showHeaders(results)
            }, { throwable ->
                view?.run { showError(throwable) }
            })
        searchResult.addTo(disposables)
    }
}
