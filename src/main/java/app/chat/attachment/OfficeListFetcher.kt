/*
 * Loads hospital offices from HospitalApi and converts each entity with Office.fromEntity, keeping
 * the response order. fetchSelectableOffices returns them typed as SelectModel, which compiles
 * only because Office is a SelectModel. fetchOffices always sends false for statusUser.
 */
package app.chat.attachment

import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.presentation.model.SelectModel
import app.remote.HospitalApi
import io.reactivex.Observable
import java.util.ArrayList

class OfficeListFetcher {

    lateinit var repos: HospitalApi

    /**
     * Loads the offices as selectable items.
     */
    fun fetchSelectableOffices(value: String?, statusUser: Boolean): Observable<List<SelectModel>> {
        // value and statusUser go to getListHospital unchanged. An empty response yields an empty
        // list.
        return repos.getListHospital(value, statusUser).map { officeResponseEntity ->
            val list = ArrayList<SelectModel>()
            for (entity in officeResponseEntity) {
                list.add(Office.fromEntity(entity))
            }
            list
        }
    }

    fun fetchOffices(name: String?): Observable<List<Office>> {
        return repos.getListHospital(name, false)
            .map { officeResponseEntity ->
                val list = ArrayList<Office>()
                for (entity in officeResponseEntity) {
                    list.add(Office.fromEntity(entity))
                }
                list
            }
    }
}
