/*
 * Presents a paged, selectable drug list. It loads drugs through a DrugLoader, 100 at a time,
 * marks the ones already chosen and passes each page to an attached DrugListView on the main
 * thread. It keeps a selection of at most maxSelected drugs in sync between drugs and
 * selectedDrugs. attachView must come before results can reach a view, and detachView disposes the
 * pending loads.
 */
package app.meeting3

import android.os.Bundle
import android.util.Log
import app.constants.HashHelper
import app.group.adapter.DrugListAdapter
import app.interactor.DrugLoader
import app.meeting.view.DrugListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addToDisposables
import jp.syvemex.app.domain.model.meeting.Drug

class SelectDrugPresenter: DrugListAdapter.OnDrugClickListener{
    /**
     * Shared by every presenter instance and mutable from Java; onClickItemListener refuses new
     * picks once selectedDrugs reaches this size.
     */
    companion object {
        @JvmField
        var maxSelected = 5
    }
    lateinit var listDrugUseCase: DrugLoader
    private var view: DrugListView? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Holds every page added since the last reset (a findDrugs call with nOfDrug 0); its emptiness
     * decides the empty-state flag sent to the view.
     */
    private val loadedDrugs = ArrayList<Drug>()
    /**
     * Indexed by adapter position in onClickItemListener and removeSelectedDrug, so its order must
     * match the list on screen.
     */
    val drugs = ArrayList<Drug>()
    var selectedDrugs = ArrayList<Drug>()
        private set
    /**
     * Becomes false once a page comes back with fewer than 100 items, which blocks further
     * non-dialog loads until a reset.
     */
    private var hasNext = true

    private fun hideProgress(isDrugTagDialog: Boolean) {
        if (isDrugTagDialog) {
            view?.showProgressDialog(false)
        } else {
            view?.setProgressVisible(false)
        }
    }
    private fun showProgress(isDrugTagDialog: Boolean) {
        if (isDrugTagDialog) {
            view?.showProgressDialog(true)
        } else {
            view?.setProgressVisible(true)
        }
    }

    private fun handleError(error: Throwable) {
        view?.let {
            it.showError(error)
        }
    }

    /**
     * Matches by id rather than by object, so fresh copies from the loader still show as selected;
     * for example, a chosen id 7 marks a new item with id 7.
     */
    private fun markSelectedDrugs(drugs: List<Drug>) {
        drugs.forEach { drug ->
            drug.selected = selectedDrugs.find { it.id == drug.id } != null
        }
    }

    private fun finishLoading(isDrugTagDialog: Boolean) {
        hideProgress(isDrugTagDialog)
        view?.clearDrugs()
    }

    /**
     * A page of 100 sets hasNext to true, while a page of 37 sets it to false.
     */
    private fun onDrugsLoaded(isDrugTagDialog: Boolean, drugs: List<Drug>) {
        loadedDrugs.addAll(drugs)
        // A full page of 100 means more results may follow
        hasNext = drugs.size == 100
        Log.e("===>drugs.size:", drugs.size.toString())
        Log.e("===>SelectDrug:", "hasNext: " + hasNext)
        view?.showDrugPage(drugs, if (isDrugTagDialog) {
            loadedDrugs.isEmpty()
        } else {
            loadedDrugs.isEmpty() && drugs.isEmpty()
        }, isDrugTagDialog)
        view?.showDrugCount(selectedDrugs.size)
    }

    fun notifySelectedDrugs() {
        view?.showDrugs(selectedDrugs)
    }

    /**
     * Toggles the tapped drug and removes it from the selection by id, not by position.
     */
    override fun onClickItemListener(position: Int) {
        view?.hideLoading()
        val drug = drugs[position]
        if (drug.selected) {
            drug.selected = false
            view?.updateDrugItem(position, drug.selected)

            for (i in selectedDrugs.indices) {
                val item = selectedDrugs[i]
                if (item.id == drug.id) {
                    selectedDrugs.removeAt(i)
                    break
                }
            }
            view?.showDrugCount(selectedDrugs.size)
        } else {
            // With maxSelected 5 and five chosen, a sixth tap only calls showEmptyState and leaves
            // every flag unchanged.
            if (selectedDrugs.size == maxSelected) {
                view?.showEmptyState()
            } else {
                drug.selected = true
                view?.updateDrugItem(position, drug.selected)
                selectedDrugs.add(drug)
                view?.showDrugCount(selectedDrugs.size)
            }
        }
    }

    fun attachView(view: DrugListView) {
        this.view = view
    }

    /**
     * Removes by index in selectedDrugs, clears the flag on the drug with the same id in drugs if
     * one exists, and returns how many remain.
     */
    fun removeSelectedDrug(position: Int): Int {
        val drug = selectedDrugs.removeAt(position)
        val pos = drugs.indexOfFirst { it.id == drug.id }
        if (pos != HashHelper.noPosition) {
            drugs[pos].selected = false
            view?.updateDrugItem(pos, false)
        }
        view?.showDrugCount(selectedDrugs.size)
        return selectedDrugs.size
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    /**
     * A null bundle or a missing key leaves the current selection in place.
     */
    fun restoreSelectedDrugs(savedInstanceState: Bundle?) {
        savedInstanceState?.getParcelableArrayList<Drug>("DRUG_SELECTED_DATA")?.run {
            selectedDrugs = this
        }
    }

    fun findDrugs(
        page: Int,
        nameTagSearch: String,
        keyword: String,
        isDrugTagDialog: Boolean,
        nOfDrug: Int
    ){
        // nOfDrug 0 starts a fresh query; dialog mode loads even when hasNext is false.
        if (nOfDrug == 0) {
            hasNext = true
            loadedDrugs.clear()
        }
        if(isDrugTagDialog || hasNext) {
            // Page 0 sends an empty tag instead of nameTagSearch.
            val tag = if(page == 0) "" else nameTagSearch
            listDrugUseCase.loadDrugs(
                tag,
                keyword,
                nOfDrug,
                100
            )
            .doOnNext {
                // Runs before observeOn, so flags are set before the page reaches the main thread.
                markSelectedDrugs(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress(isDrugTagDialog)
            }.doFinally {
                finishLoading(isDrugTagDialog)
            }.subscribe(
                {onDrugsLoaded(isDrugTagDialog, it)},
                {handleError(it)}
            ).addToDisposables(disposables)
        }
    }
}
