package app.meeting3

import android.os.Bundle
import app.chat.attachment.MrOfficeInteractor
import app.interactor.DrugLoader
import app.meeting.view.DrugInChargeView
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.DrugInCharge

/**
 * The CM drug picker (CMSelectDrugFragment): the drugs arrive in the intent's "KEY_DRUG_IN_CHARGE"
 * list, those with mrInChargeFlag set go to the in-charge tab and the others to the drug tab; the
 * selection starts from "DRUG_SELECTED_DATA" and goes back as a list of Drug.
 */
class DrugSelectionPresenter {

    lateinit var listDrugUseCase: DrugLoader

    lateinit var drugInChargeUseCase: MrOfficeInteractor

    private var view: DrugInChargeView? = null

    val selectedDrugs = ArrayList<DrugInCharge>()

    fun attachView(view: DrugInChargeView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun loadDrugs(extras: Bundle?) {
        val drugs = extras?.getParcelableArrayList<DrugInCharge>("KEY_DRUG_IN_CHARGE") ?: ArrayList()
        val picked = extras?.getParcelableArrayList<Drug>("DRUG_SELECTED_DATA") ?: ArrayList()
        selectedDrugs.clear()
        for (drug in drugs) {
            drug.selected = picked.any { it.id == drug.drugId }
            if (drug.selected) selectedDrugs.add(drug)
        }
        view?.updateDrugInCharges(drugs.filterTo(ArrayList()) { it.mrInChargeFlag == true })
        view?.showDrugInCharges(drugs.filterTo(ArrayList()) { it.mrInChargeFlag != true })
        view?.showDrugDetail()
    }

    /** A drug picked in either list is added; one that is already picked is taken out. */
    fun toggleDrugSelection(drug: DrugInCharge) {
        val index = selectedDrugs.indexOfFirst { it.drugId == drug.drugId }
        if (index >= 0) selectedDrugs.removeAt(index) else selectedDrugs.add(drug)
    }

    /** Removes a drug from the selection dialog and clears it in both lists. */
    fun removeSelectedDrug(position: Int) {
        val removed = selectedDrugs.removeAt(position)
        view?.showDrugInChargeDetail(removed)
    }

    fun confirmSelection() {
        val drugs = selectedDrugs.mapTo(ArrayList()) { item ->
            Drug().apply {
                id = item.drugId
                name = item.drugName
                namekana = item.drugNameKana
                selected = true
            }
        }
        view?.showDrugs(drugs)
    }
}
