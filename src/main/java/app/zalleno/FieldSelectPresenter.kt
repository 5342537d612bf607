/*
 * Supplies the selectable fields for a list screen by returning the search-condition interactor's
 * fields from fetchList, ignoring isRefresh; the base presenter drives loading.
 */
package app.zalleno

import app.chat.attachment.SearchConditionInteractor
import app.group.contents.SelectListPresenter
import app.view.contract.SelectFieldView
import io.reactivex.Observable
import jp.syvemex.app.presentation.model.SelectModel

class FieldSelectPresenter : SelectListPresenter<SelectFieldView>() {

    /**
     * Must be assigned before the base presenter first calls fetchList.
     */
    lateinit var selectFieldUC: SearchConditionInteractor

    override fun attachView(view: SelectFieldView) {
        this.view = view
    }

    override fun fetchList(isRefresh: Boolean): Observable<List<SelectModel>> {
       return selectFieldUC.getFields()
    }

    override fun detachView() {
        disposables.clear()
        view = null
    }
}
