/*
 * Serves the list of selectable offices: fetchList asks the injected OfficeListFetcher with the
 * current keyword and reload flag, while attachView and detachView swap the view through
 * replaceView.
 */
package app.zalleno

import app.chat.attachment.OfficeListFetcher
import app.group.contents.SelectListPresenter
import app.view.contract.SelectCompanyView
import jp.syvemex.app.presentation.model.SelectModel
import io.reactivex.Observable

class SelectModelPresenter : SelectListPresenter<SelectCompanyView>(){

    /**
     * Stays null until setKeyword is called, and each fetchList call reads its current value.
     */
    private var keyword: String? = null

    lateinit var useCase: OfficeListFetcher

    override fun attachView(view: SelectCompanyView) {
        this.replaceView(view)
    }

    override fun detachView() {
        this.replaceView(null)
    }
    override fun fetchList(reload: Boolean): Observable<List<SelectModel>> {
        return useCase.fetchSelectableOffices(keyword, reload)
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

}
