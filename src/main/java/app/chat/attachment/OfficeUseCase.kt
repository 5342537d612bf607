/*
 * Fetches office records through the injected API and maps each one with
 * Office.CREATOR.fromEntity, then emits the resulting list.
 */
package app.chat.attachment

import app.remote.ItemListApi
import app.search2.OfficeRecord
import javax.inject.Inject
import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.presentation.model.SelectModel
import io.reactivex.Observable

class OfficeUseCase {

    /**
     * Must be injected before getOffices is called, because reading an unset lateinit property
     * throws.
     */
    @Inject
    lateinit var repos: ItemListApi

    fun getOffices(): Observable<List<SelectModel>> = repos.fetchItems().map { toSelectModels(it) }

    private fun toSelectModels(officeResponseEntity: List<OfficeRecord>) =
            officeResponseEntity.map { Office.CREATOR.fromEntity(it) }

}
