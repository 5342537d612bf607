/*
 * Feeds the generic select-list presenter with industries from the injected use case, ignoring the
 * clear flag, and routes binding and detaching through the base class's attachView and
 * replaceView.
 */
package app.zalleno

import app.chat.attachment.IndustryListUseCase
import app.group.contents.SelectListPresenter
import app.view.contract.SelectListView
import jp.syvemex.app.presentation.model.SelectModel
import io.reactivex.Observable

class IndustrySelectPresenter : SelectListPresenter<SelectListView>(){

    /**
     * Must be set before fetchList is called.
     */
    lateinit var selectIndustryUC: IndustryListUseCase

    override fun fetchList(clear: Boolean): Observable<List<SelectModel>> {
        return selectIndustryUC.fetchIndustries()
    }

    fun bindView(view: SelectListView) {
        super.attachView(view)
    }

    /**
     * Detaching passes null through replaceView rather than a separate clear call.
     */
    override fun detachView() {
        super.replaceView(null)
    }
}
