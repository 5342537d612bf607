/*
 * Loads three selectable lists on the io scheduler and delivers each to an attached
 * SelectModelView on the main thread, showing a progress dialog for the duration of each load. The
 * results from getOffices are turned into SearchCondition entries and kept in items, optionally
 * led by a select-all row; the results from getFields are turned into SearchCondition entries but
 * only displayed, and the results from getSearchConditions are displayed unchanged. filterItems
 * then narrows the kept items by keyword. setHospitalType and setSelectAll must be called before
 * the getOffices result arrives, because their values are read at that moment.
 */
package app.meeting3

import app.util.AppEnvironment
import app.chat.attachment.SearchConditionInteractor
import app.chat.attachment.OfficeUseCase as SelectHospitalInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.common.Field
import jp.syvemex.app.domain.model.common.Office
import jp.syvemex.app.presentation.model.SearchCondition
import jp.syvemex.app.presentation.model.SelectAllModel
import jp.syvemex.app.presentation.model.SelectModel
import java.util.Locale

class SearchConditionPresenter {

    lateinit var selectFieldUC: SearchConditionInteractor
    lateinit var selectHospitalUC: SelectHospitalInteractor

    private var view: app.meeting.view.SelectModelView? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds only the getOffices result plus the optional select-all row, so filterItems never sees
     * fields or search conditions, and it stays empty until loadHospitals succeeds.
     */
    private var items = arrayListOf<SelectModel>()
    /**
     * Only the value 1 gives the select-all row a label; 0, null or any other value leaves its
     * header as "".
     */
    private var hospitalType: Int? = 0
    private var selectAll = false

    fun loadOffices() {
        selectFieldUC.getSearchConditions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showOfficeProgress(it)}
            .doFinally { hideOfficeProgress() }
            .subscribe(
                { showOfficeConditions(it) },
                { handleOfficeError(it) }
            ).addTo(disposables)
    }

    fun loadHospitals() {
        selectHospitalUC.getOffices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showHospitalProgress(it)}
            .doFinally { hideHospitalProgress() }
            .subscribe(
                { showHospitalConditions(it) },
                { handleHospitalError(it) }
            ).addTo(disposables)
    }

    fun loadFields() {
        selectFieldUC.getFields()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showFieldProgress(it)}
            .doFinally { hideFieldProgress() }
            .subscribe(
                { showFieldConditions(it) },
                { handleFieldError(it) }
            ).addTo(disposables)
    }

    fun setHospitalType(hospitalType: Int?) {
        this.hospitalType = hospitalType
    }

    fun setSelectAll(selectAll: Boolean)  {
        this.selectAll = selectAll
    }

    fun detachView() {
        view = null
        // Disposing the pending loads also means that their results are never mapped or stored in
        // items afterwards.
        disposables.clear()
    }

    fun attachView(view: app.meeting.view.SelectModelView) {
        this.view = view
    }

    fun getHospitalType(): Int? {
        return hospitalType
    }

    private fun showFieldConditions(data: List<SelectModel>) {
        val list = data.map {
            val condition = SearchCondition()
            // A non-Field element makes this cast throw ClassCastException.
            condition.id = (it as Field).id
            condition.name = it.name
            condition
        }
        view?.showSelectModels2(list)
    }

    private fun showHospitalConditions(data: List<SelectModel>) {
        val list = data.map {
            val condition = SearchCondition()
            condition.id = (it as Office).id
            condition.name = it.name
            condition
        }
        // The current field values are passed explicitly, so a later setter call affects only the
        // next load.
        publishItems(list, hospitalType = hospitalType, selectAll = selectAll)
    }

    private fun showOfficeConditions(data: List<SelectModel>) {
        view?.showSelectModels2(data)
    }

    /**
     * For example, hospitalType 1 with selectAll true gives [SelectAllModel(lbl_default_hospital
     * text), condition1, condition2, ...]; with selectAll false it gives just the conditions.
     */
    private fun publishItems(data: List<SearchCondition>, hospitalType: Int?, selectAll: Boolean) {
        var headerModel = ""
        if (hospitalType == 1) {
            headerModel = AppEnvironment.instance.getString(R.string.lbl_default_hospital)
        }
        // Clearing first means a repeated load replaces the list instead of appending duplicates.
        items.clear()
        if (selectAll) {
            items.add(SelectAllModel(headerModel))
        }
        items.addAll(data)
        view?.showSelectModels(items)
    }

    private fun handleFieldError(t: Throwable) {
        view?.showError(t)
    }
    private fun handleHospitalError(t: Throwable) {
        view?.showError(t)
    }
    private fun handleOfficeError(t: Throwable) {
        view?.showError(t)
    }

    private fun showFieldProgress(d: Disposable) {
        view?.showProgressDialog(true)
    }
    private fun showHospitalProgress(d: Disposable) {
        view?.showProgressDialog(true)
    }
    private fun showOfficeProgress(d: Disposable) {
        view?.showProgressDialog(true)
    }

    private fun hideFieldProgress() {
        view?.showProgressDialog(false)
    }
    private fun hideHospitalProgress() {
        view?.showProgressDialog(false)
    }
    private fun hideOfficeProgress() {
        view?.showProgressDialog(false)
    }

    /**
     * Matching is a case-insensitive substring test using Locale.ROOT, so "cen" matches "Central".
     * Both branches return the same stored objects with isCheck reset to false, so any call, even
     * with an empty keyword, clears every earlier check on the items it shows.
     */
    fun filterItems(keyWord: String) {
        val textView = view
        if (keyWord.isNotEmpty()) {
            val result = items.filter {
                it.title.lowercase(Locale.ROOT).contains(keyWord.lowercase(Locale.ROOT))
            }.map {
                it.isCheck = false
                it
            }
            textView?.showSelectModels(result)
        } else {
            textView?.showSelectModels(items.map {
                it.isCheck = false
                it
            })
        }
    }

}
