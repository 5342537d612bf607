/*
 * Keeps the selection state of a drug list that the user filters and taps, and reports each change
 * to a listener. filterDrugs builds the shown list from allDrugs and marks every shown item whose
 * drugId is in selectedDrugs, so choices survive a new filter. Taps and deselectDrug then change
 * both the item flag and selectedDrugs, and push the row update to the attached view. The view is
 * optional: with none attached, state still changes but nothing is drawn, and detachView clears
 * it.
 */
package app.meeting3

import android.content.Context
import app.constants.HashHelper
import app.group.adapter.DrugInChargeAdapter
import app.meeting.view.DrugInChargeListView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.deepCopy
import jp.syvemex.app.domain.model.meeting.DrugInCharge

class DrugSelectionPresenter2 : DrugInChargeAdapter.OnItemClickListener {

    private var view: DrugInChargeListView? = null

    var maxSelection: Int = 0

    var listener: SelectionListener? = null

    /** The drug picker (CMSelectDrugFragment) sets the two above under these names. */
    @JvmName("applyMaxSelection")
    fun setMaxSelection(max: Int) {
        maxSelection = max
    }

    @JvmName("applyListener")
    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Full lists
     */
    var allDrugs: ArrayList<DrugInCharge> = ArrayList()

    /**
     * List drug searching
     */
    private var displayedDrugs = ArrayList<DrugInCharge>()
    private var selectedDrugs = ArrayList<DrugInCharge>()

    var initialized: Boolean = true

    /**
     * Positions index displayedDrugs, the list last sent to the view, so a tap must come from a
     * list shown by filterDrugs. Selected entries are matched by drugId rather than by object,
     * because the shown items are rebuilt on each filter and need not be the same instances that
     * were added to selectedDrugs.
     */
    override fun onClickItemListener(position: Int) {
        val current = displayedDrugs[position]
        if (current.selected) {
            current.selected = false
            view?.updateItem(position, current.selected)
            for (index in 0 until selectedDrugs.size) {
                if (selectedDrugs[index].drugId == current.drugId) {
                    selectedDrugs.removeAt(index)
                    break
                }
            }
            listener?.onDrugSelectionChanged(current)
        } else {
            if (maxSelection == 5) {
                view?.showEmptyList()
                return
            }
            current.selected = true
            view?.updateItem(position, current.selected)
            selectedDrugs.add(current)
            listener?.onDrugSelectionChanged(current)
        }
    }

    fun attachView(view: DrugInChargeListView) {
        this.view = view
    }

    /**
     * Removal from selectedDrugs relies on equality with the passed object, while the row to clear
     * is found by drugId; when the drug is not in the current filtered list, no row is touched.
     */
    fun deselectDrug(drugInCharge: DrugInCharge) {
        // remove from selected list
        selectedDrugs.remove(drugInCharge)
        // update adapter
        displayedDrugs.indexOfFirst { it.drugId == drugInCharge.drugId }
            .takeIf { it != HashHelper.DefaultPrefixHolder.invalidIndex }
            ?.let {
                displayedDrugs[it].selected = false
                view?.updateItem(it, false)
            }
    }

    fun detachView() {
        disposables.dispose()
        view = null
    }

    fun filterDrugs(productNameInitial: String, textSearch: String, context: Context) {
        val resultTemp = ArrayList<DrugInCharge>()
        // A drug passes when its initial matches and its name contains textSearch; drugs with a
        // null name never pass, and an empty textSearch keeps every named drug.
        allDrugs.filter { drugInCharge: DrugInCharge ->
            filterProductNameInitial(
                drugInCharge,
                productNameInitial,
                context
            ) && (drugInCharge.drugName?.contains(textSearch) ?: false)
        }.apply { resultTemp.addAll(this) }

        // Example: a drug with drugId 7 picked under one filter and found again by a new search is
        // shown ticked, because its flag is restored from selectedDrugs right below.
        displayedDrugs = resultTemp.deepCopy()
        displayedDrugs.forEach { drug -> drug.selected = selectedDrugs.any { it.drugId == drug.drugId } }
        view?.showDrugInChargeList(displayedDrugs)
    }

    /**
     * The SEARCH_HIRAGANA_ALL string acts as a wildcard initial that lets every drug through.
     */
    private fun filterProductNameInitial(
        drugInCharge: DrugInCharge,
        productNameInitial: String,
        context: Context
    ) =
        (drugInCharge.firstLetter == productNameInitial ||
                productNameInitial == context.getString(R.string.SEARCH_HIRAGANA_ALL))


    interface SelectionListener {
        fun onDrugSelectionChanged(drugInCharge: DrugInCharge?)
    }
}
