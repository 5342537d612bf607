/*
 * Supplies the professionals list for a selection screen by returning the use case's
 * fetchProfessionals result from fetchList, ignoring isRefresh.
 */
package app.zalleno

import app.chat.attachment.ProfessionalListUseCase
import app.group.contents.SelectListPresenter
import app.view.contract.SelectListView
import io.reactivex.Observable
import jp.syvemex.app.presentation.model.SelectModel

class ProfessionalSelectPresenter : SelectListPresenter<SelectListView>() {

    /**
     * Must be assigned before fetchList is first called.
     */
    lateinit var selectProfessionalUseCase: ProfessionalListUseCase

    override fun attachView(view: SelectListView) {
        this.view = view
    }

    override fun fetchList(isRefresh: Boolean): Observable<List<SelectModel>> {
        return selectProfessionalUseCase.fetchProfessionals()
    }

    override fun detachView() {
        // This only drops the view reference; unlike the field presenter, it does not clear the
        // disposables.
        view = null
    }
}
