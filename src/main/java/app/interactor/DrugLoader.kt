/*
 * Loads drug data through the injected PairApi and converts raw entities into domain objects:
 * loadDrugs turns each record into a Drug, while loadDrugInCharges turns one response into a
 * ListDrugInCharge and emits only its inner list.
 */
package app.interactor

import javax.inject.Inject
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.domain.model.meeting.DrugInCharge
import jp.syvemex.app.domain.model.meeting.ListDrugInCharge
import app.data.source2.PairApi
import io.reactivex.Observable

class DrugLoader @Inject constructor() {

    @Inject
    lateinit var repos: PairApi

    fun loadDrugs(productNameInitial: String, productName: String?, roomId: Int, seq: Int): Observable<List<Drug>> =
            repos.getRecords(productNameInitial, productName, roomId, seq) .map{ it.map { item -> Drug.CREATOR.convertFromEntity(item) } }

    fun loadDrugInCharges(officeId: String, userId: String): Observable<List<DrugInCharge>> =
            repos.getPair(officeId,userId).map { ListDrugInCharge.CREATOR.convertFromEntity(it).listDrugInCharge }
}
