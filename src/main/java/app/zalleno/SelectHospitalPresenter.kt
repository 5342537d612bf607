/*
 * Supplies the selection list for this screen by returning the offices stream from the injected
 * use case, whatever the refresh flag says.
 */
package app.zalleno

import app.chat.attachment.OfficeUseCase as SelectHospitalUseCase
import app.group.contents.SelectListPresenter
import callback.SelectModelView
import io.reactivex.Observable
import jp.syvemex.app.presentation.model.SelectModel

class SelectHospitalPresenter : SelectListPresenter<SelectModelView>() {
    /**
     * Must be assigned before fetchList is first called, or lateinit access throws.
     */
    lateinit var selectHospitalUC: SelectHospitalUseCase

    override fun fetchList(refresh: Boolean): Observable<List<SelectModel>> {
        return selectHospitalUC.getOffices()
    }
}
