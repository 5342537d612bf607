package app.drugsearch.scroll

import app.response.QRMedicalOffice
import callback.BaseView

/**
 * The QR invitation's medical office search screen, as QrOfficeSearchPresenter drives it: the
 * office pages found, the prefecture chosen at start, and the list's loading row.
 */
interface MedicalOfficeSearchView : BaseView {
    fun clearOffices()
    fun showEmpty()
    fun showOffices(offices: List<QRMedicalOffice>, keyword: String?)
    fun onOfficeSelected(office: QRMedicalOffice)
    fun selectPrefecture(index: Int)
    fun setLoading(isLoading: Boolean)
    fun onFetchFinished()
}
