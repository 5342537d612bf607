/*
 * Keeps the web lecture search criteria (three keywords, types, fields, prefectures and a period)
 * and keeps the FilterSelectView labels in step with them. Each setter normalises its input,
 * refreshes a label, and calls checkDataChanged. That method tells the fragment only when the
 * overall "anything set" flag flips. saveState and restoreState copy the criteria into and out of
 * a Bundle, and the moveMode getters read from that Bundle. attachView must come first, because it
 * builds the type and period option lists that setTypes and getTypesTitle index into. Field and
 * prefecture options are cached on the application object and fetched through the loaders only
 * when that cache is empty.
 */
package app.ui.module

import android.os.Bundle
import app.data.PrefectureLoader
import app.data.WLFieldLoader
import app.meeting.view.FilterSelectView
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.presentation.fragment.mr.WebLectureCriteriaFragment
import jp.syvemex.app.presentation.model.WLField
import jp.syvemex.app.presentation.model.WLFilter
import jp.syvemex.app.presentation.model.WLPeriod
import jp.syvemex.app.presentation.model.WLPrefecture
import jp.syvemex.app.presentation.model.WLType
import io.reactivex.disposables.CompositeDisposable

class WebLectureCriteriaPresenter {

    private var view: FilterSelectView? = null
    lateinit var webLectureWLFieldUseCase: WLFieldLoader
    lateinit var webLectureWLPrefectureUseCase: PrefectureLoader
    /**
     * Filled by buildTypeSelectLists. Index 0 is used as the "all" type by setTypes and
     * getTypesTitle.
     */
    private val listTypes: ArrayList<WLFilter> = ArrayList()
    private val listPeriods: ArrayList<WLFilter> = ArrayList()
    /**
     * For the selected lists, an empty list means no restriction.
     */
    private var selectedTypes: ArrayList<WLFilter> = ArrayList()
    private var selectedFields: ArrayList<WLFilter> = ArrayList()
    private var selectedPrefectures: ArrayList<WLFilter> = ArrayList()
    private var selectedPeriod: WLFilter? = null
    private var productKeyword: String = ""
    private var contentKeyword: String = ""
    private var ownerKeyword: String = ""
    /**
     * Written only by checkDataChanged. It is true while any criterion differs from its default.
     */
    var criteriaChanged: Boolean = false
    /**
     * Snapshot written by saveState or replaced by restoreState. The moveMode getters read
     * keywords from here rather than from the live fields.
     */
    private var savedStates = Bundle()
    private val compositeDisposable = CompositeDisposable()

    /**
     * New ArrayLists are stored, so later clear() and add() calls on the live selection lists
     * cannot reach the snapshot.
     */
    fun saveState() {
        this.savedStates.putString(PRODUCT_KEYWORD, productKeyword)
        this.savedStates.putString(CONTENT_KEYWORD, contentKeyword)
        this.savedStates.putString(OWNER_KEYWORD, ownerKeyword)
        this.savedStates.putParcelableArrayList(TYPE, ArrayList(selectedTypes))
        this.savedStates.putParcelableArrayList(FIELDS, ArrayList(selectedFields))
        this.savedStates.putParcelableArrayList(PREFECTURES, ArrayList(selectedPrefectures))
        this.savedStates.putParcelable(PERIOD, selectedPeriod)
    }

    fun getSavedState(): Bundle {
        return this.savedStates
    }

    /**
     * The given bundle becomes the snapshot before readFilterList runs, because readFilterList
     * reads from savedStates. A null bundle leaves every criterion unchanged.
     */
    fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            this.savedStates = bundle
            productKeyword = bundle.getString(PRODUCT_KEYWORD) ?: ""
            contentKeyword = bundle.getString(CONTENT_KEYWORD) ?: ""
            ownerKeyword = bundle.getString(OWNER_KEYWORD) ?: ""
            selectedTypes = readFilterList(TYPE)
            selectedFields = readFilterList(FIELDS)
            selectedPrefectures = readFilterList(PREFECTURES)
            selectedPeriod = bundle.getParcelable(PERIOD)
        }
    }

    fun attachView(view: FilterSelectView) {
        this.view = view
        // Must follow the assignment above, since buildTypeSelectLists dereferences view with !!.
        buildTypeSelectLists()
    }

    fun detachView() {
        this.view = null
        compositeDisposable.dispose()
    }

    /**
     * With moveMode true, returns the value from the last saveState or restoreState, or "" when
     * the key is missing. With moveMode false, returns the live keyword.
     */
    fun getProductKeyword(moveMode: Boolean): String {
        return if (moveMode) {
            savedStates.getString(PRODUCT_KEYWORD) ?: ""
        } else {
            productKeyword
        }
    }

    fun getContentKeyword(moveMode: Boolean): String {
        return if (moveMode) {
            savedStates.getString(CONTENT_KEYWORD) ?: ""
        } else {
            contentKeyword
        }
    }

    fun getOwnerKeyword(moveMode: Boolean): String {
        return if (moveMode) {
            savedStates.getString(OWNER_KEYWORD) ?: ""
        } else {
            ownerKeyword
        }
    }

    fun setProductKeyword(keyword: String) {
        this.productKeyword = keyword
        checkDataChanged()
    }

    fun setContentKeyword(keyword: String) {
        this.contentKeyword = keyword
        checkDataChanged()
    }

    fun setOwnerKeyword(keyword: String) {
        this.ownerKeyword = keyword
        checkDataChanged()
    }

    fun setTypes(listTypes: ArrayList<WLFilter>) {
        selectedTypes.clear()
        // Collapses to the "all" entry when the input is empty, starts with the all-item, or
        // covers every real type. Example: listTypes with 5 entries (all plus 4) and 4 picked
        // gives 4 == 5 - 1, so only listTypes[0] is stored.
        if (listTypes.isEmpty() || listTypes[0].isAllItem || listTypes.size == this.listTypes.size - 1) {
            selectedTypes.add(this.listTypes[0])
        } else {
            selectedTypes.addAll(listTypes)
        }

        view?.showFilterHint(getListLabelString(selectedTypes))
        checkDataChanged()
    }

    private fun buildTypeSelectLists() {
        val listTypeTitles: Array<String> =
            view!!.getFilterStrings(R.array.WL_TYPES_TITLE)
        val listTypeValues: Array<String> =
            view!!.getFilterStrings(R.array.WL_TYPES_VALUES)

        // Titles and values are paired by index, so the values array must be at least as long as
        // the titles array.
        for (index in listTypeTitles.indices) {
            val type = WLType().apply {
                name = listTypeTitles[index]
                value = listTypeValues[index]
            }
            listTypes.add(type)
        }

        val listPeriodTitles =
            view!!.getFilterStrings(R.array.WL_PERIODS_TITLE)
        val listPeriodValues =
            view!!.getFilterStrings(R.array.WL_PERIODS_VALUES)

        for (i in listPeriodTitles.indices) {
            val period = WLPeriod().apply {
                name = listPeriodTitles[i]
                value = listPeriodValues[i]
            }
            listPeriods.add(period)
        }
    }

    /**
     * Joins titleValue with "、". For example, [A, B] gives "A、B" and an empty list gives "".
     */
    private fun getListLabelString(list: ArrayList<WLFilter>): String {
        val builder = StringBuilder()
        for (filter in list) {
            if (builder.isNotEmpty()) {
                builder.append("、")
            }
            builder.append(filter.titleValue)
        }

        return builder.toString()
    }

    fun getTypesTitle(): String {
        return if (selectedTypes.isNotEmpty()) {
            getListLabelString(selectedTypes)
        } else {
            listTypes[0].titleValue
        }
    }

    fun showTypeSelection() {
        view?.showFilterUpdated(selectedTypes, listTypes)
    }

    fun setFields(listFields: ArrayList<WLFilter>) {
        selectedFields.clear()
        // An empty pick leaves selectedFields empty and shows the "all fields" label.
        if (listFields.isEmpty()) {
            view?.showFilterName(view!!.getFilterString(R.string.WL_FIELD_ALL))
            checkDataChanged()
            return
        }

        val allFilters = AppEnvironment.instance.application.getFieldFilters()
        // A full pick is judged against the cached field filter count and keeps only
        // listFields[0]. If that cache is null, the size test is false.
        if (listFields[0].isAllItem || listFields.size == allFilters?.size) {
            selectedFields.add(listFields[0])
        } else {
            selectedFields.addAll(listFields)
        }
        view?.showFilterName(getListLabelString(selectedFields))

        checkDataChanged()
    }

    fun getFieldsTitle(): String {
        return if (selectedFields.isNotEmpty()) {
            getListLabelString(selectedFields)
        } else {
            view!!.getFilterString(R.string.WL_FIELD_ALL)
        }
    }

    fun setPeriod(period: WLFilter?) {
        selectedPeriod = period

        // Shows getPeriodTitle, so a null period displays the all-day label.
        view?.showFilterError(getPeriodTitle())
        checkDataChanged()
    }

    fun getPeriodTitle(): String {
        var period = selectedPeriod?.titleValue
        if (period.isNullOrEmpty()) {
            period = view!!.getFilterString(R.string.WL_PERIOD_VALUE_ALL_DAY)
        }
        return period
    }

    fun setPrefectures(listPrefectures: ArrayList<WLFilter>) {
        selectedPrefectures.clear()
        // Same rule as setFields: an empty pick stores nothing and shows the "all prefectures"
        // label.
        if (listPrefectures.isEmpty()) {
            view?.showFilterTitle(view!!.getFilterString(R.string.WL_PREFECTURE_ALL))
            checkDataChanged()
            return
        }

        val allPrefectures = AppEnvironment.instance.application.getPrefectureFilters()
        if (listPrefectures[0].isAllItem || listPrefectures.size == allPrefectures?.size) {
            selectedPrefectures.add(listPrefectures[0])
        } else {
            selectedPrefectures.addAll(listPrefectures)
        }
        view?.showFilterTitle(getListLabelString(selectedPrefectures))
        checkDataChanged()
    }

    fun getPrefecturesTitle(): String {
        return if (selectedPrefectures.isNotEmpty()) {
            getListLabelString(selectedPrefectures)
        } else {
            view!!.getFilterString(R.string.WL_PREFECTURE_ALL)
        }
    }

    /**
     * A non-empty cache is shown directly with no request. Otherwise the prefectures are fetched,
     * and doFinally hides the progress dialog after both success and error.
     */
    fun loadPrefectureFilters() {
        val appObject = AppEnvironment.instance

        val listLocal = appObject.application.getPrefectureFilters()
        if (listLocal != null && listLocal.isNotEmpty()) {
            val list = appObject.application.getPrefectureFilters()!!
            view?.showFilterResults(selectedPrefectures, list)
            return
        }

        // Keeps the second component of the loader's result and casts it to ArrayList<WLFilter>.
        val disposable = webLectureWLPrefectureUseCase.loadPrefectures()
            .map { (_, data) -> data as ArrayList<WLFilter> }
            .compose(applySchedulers())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ prefectures ->
                if (prefectures.isNotEmpty()) {
                    // An empty result skips this block, so the cache stays empty and the next call
                    // fetches again.
                    appObject.application.setPrefectureFilters(prefectures)

                    val listTemp = appObject.application.getPrefectureFilters()
                    // Inserts an "all" entry with id "-1" at index 0 of the cached list.
                    listTemp?.add(0, WLPrefecture("-1", view!!.getFilterString(R.string.WL_PREFECTURE_ALL)))
                    view?.showFilterResults(selectedPrefectures, prefectures)
                }
            }, {
                this.view?.showError(it)
            })

        disposable.addTo(this.compositeDisposable)
    }

    /**
     * Same cache-or-fetch flow as loadPrefectureFilters, applied to field filters and shown
     * through showFilterSelection.
     */
    fun loadTypes() {
        val appObject = AppEnvironment.instance

        val listLocal = appObject.application.getFieldFilters()
        if (listLocal != null && listLocal.isNotEmpty()) {
            val list = appObject.application.getFieldFilters()!!
            view?.showFilterSelection(selectedFields, list)
            return
        }

        val disposable = webLectureWLFieldUseCase.loadFields()
            .map { (_, data) -> data as ArrayList<WLFilter> }
            .compose(applySchedulers())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ fields ->
                if (fields.isNotEmpty()) {
                    appObject.application.setFieldFilters(fields)

                    val listTemp = appObject.application.getFieldFilters()
                    // Adds the "すべて" entry only when the cached list does not already start with
                    // an all-item, so the list never holds two of them at the front.
                    if (listTemp?.get(0)?.isAllItem != true) {
                        appObject.application.getFieldFilters()?.add(0, WLField("", "すべて"))
                    }
                    view?.showFilterSelection(selectedFields, fields)
                }
            }, {
                this.view?.showError(it)
            })

        disposable.addTo(this.compositeDisposable)
    }

    /**
     * For types and fields, a lone all-item counts as no choice. Any keyword, any prefecture entry
     * or any period counts as set.
     */
    private fun hasDataChanged(): Boolean {
        return productKeyword.isNotEmpty() || contentKeyword.isNotEmpty() ||
            ownerKeyword.isNotEmpty() ||
            !isFieldsEmpty() ||
            selectedPrefectures.isNotEmpty() ||
            !isTypesEmpty() ||
            selectedPeriod != null
    }

    /**
     * Notifies only on a transition. Example: typing the first character of a keyword flips false
     * to true and notifies once, and later characters leave the flag true and notify nothing. The
     * view must be a WebLectureCriteriaFragment whenever the flag flips.
     */
    private fun checkDataChanged() {
        val changed: Boolean = hasDataChanged()

        if (changed != criteriaChanged) {
            criteriaChanged = changed
            (view as WebLectureCriteriaFragment).onCriteriaChanged()
        }
    }

    /**
     * Each setter runs checkDataChanged. The flag flips, and the fragment is notified, at most
     * once: at the setter that clears the last remaining criterion. setTypes needs listTypes
     * filled by attachView.
     */
    fun clearAll() {
        setProductKeyword("")
        setContentKeyword("")
        setOwnerKeyword("")
        setFields(ArrayList())
        setPrefectures(ArrayList())
        setTypes(ArrayList())
        setPeriod(null)
        (view as WebLectureCriteriaFragment).setCriteriaActive(false)
    }

    /**
     * A missing key gives an empty list.
     */
    private fun readFilterList(key: String): ArrayList<WLFilter> {
        // A copy: the picks made here must not change the list of the filter that opened this screen.
        return ArrayList(savedStates.getParcelableArrayList<WLFilter>(key) ?: ArrayList())
    }

    private fun isTypesEmpty(): Boolean =
        selectedTypes.isEmpty() ||
            (selectedTypes.size == 1 && selectedTypes[0].isAllItem)

    private fun isFieldsEmpty(): Boolean =
        selectedFields.isEmpty() ||
            (selectedFields.size == 1 && selectedFields[0].isAllItem)

    /**
     * Builds the all-day period with value "0" only for display. selectedPeriod stays null, so
     * hasDataChanged is unaffected.
     */
    fun setPeriodValueDefault() {
        val period = selectedPeriod ?: WLPeriod(
            view!!.getFilterString(R.string.WL_PERIOD_VALUE_ALL_DAY), "0"
        )
        view?.showFilterSelected(arrayListOf(period), this.listPeriods)
    }

    /**
     * Bundle keys shared by saveState, restoreState and the moveMode getters. Changing one breaks
     * reading back state saved under the old key.
     */
    companion object {
        private const val PRODUCT_KEYWORD = "productKeyword"
        private const val CONTENT_KEYWORD = "contentKeyword"
        private const val OWNER_KEYWORD = "ownerKeyword"
        private const val TYPE = "type"
        private const val FIELDS = "fields"
        private const val PREFECTURES = "prefectures"
        private const val PERIOD = "period"
    }
}
