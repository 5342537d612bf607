/*
 * Edits web lecture search criteria that the presenter holds. Three keyword fields write to
 * presenter setters as their text changes. Each of the four filter rows asks the presenter, which
 * calls back one of the FilterSelectView openers to start the selection screen. Picked filters
 * return through onActivityResult to the matching setter, and the presenter pushes the new labels
 * back through the showFilter text methods. The criteria are restored from the launching intent in
 * onCreate and are saved when the search button returns them.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import app.data.PrefectureLoader
import app.data.WLFieldLoader
import app.di.FragmentNavigator
import app.meeting.view.FilterSelectView
import app.ui.module.ScreenInjector
import app.ui.module.WebLectureCriteriaPresenter
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.weblecture.WebLectureSelectFiltersActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.model.WLFilter
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView

/**
 * The web lecture search criteria (WebLectureCriteriaActivity): three keywords and four filters
 * (type, field, prefecture, period), each filter picked on WebLectureSelectFiltersActivity. The
 * search button hands the criteria back under "FILTER_BUNDLE"; the clear button empties them.
 */
class WebLectureCriteriaFragment : BaseFragment(), FilterSelectView {

    /**
     * Receives its two loaders in inject; it is attached in onCreate and detached in onDestroy.
     */
    lateinit var presenter: WebLectureCriteriaPresenter

    lateinit var fieldLoader: WLFieldLoader

    lateinit var prefectureLoader: PrefectureLoader

    @JvmField var svSearchProduct: CustomSearchView? = null
    @JvmField var svSearchContent: CustomSearchView? = null
    @JvmField var svSearchOwner: CustomSearchView? = null
    @JvmField var rlType: ConstraintLayout? = null
    @JvmField var rlField: ConstraintLayout? = null
    @JvmField var rlPrefecture: ConstraintLayout? = null
    @JvmField var rlPeriod: ConstraintLayout? = null
    @JvmField var tvTypeValue: TextView? = null
    @JvmField var tvFieldValue: TextView? = null
    @JvmField var tvPrefectureValue: TextView? = null
    @JvmField var tvPeriodValue: TextView? = null

    private var btnClear: TextView? = null

    override fun inject(navigator: FragmentNavigator) {
        navigator.showWebLectureCriteria(this)
        // The loaders are passed right after the navigator call, so both lateinit fields must be
        // set by then.
        ScreenInjector.setWebLectureWLFieldUseCase(presenter, fieldLoader)
        ScreenInjector.setWebLectureWLPrefectureUseCase(presenter, prefectureLoader)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // When there is no intent or no such extra, restoreState receives null.
        presenter.restoreState(activity?.intent?.getBundleExtra("FILTER_BUNDLE"))
        // restoreState does not compute criteriaChanged; a setter does (checkDataChanged)
        presenter.setProductKeyword(presenter.getProductKeyword(false))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_web_lecture_criteria, true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field is filled before its listener is set, so restoring the text does not call the
        // setter back.
        bindKeyword(svSearchProduct, presenter.getProductKeyword(false), presenter::setProductKeyword)
        bindKeyword(svSearchContent, presenter.getContentKeyword(false), presenter::setContentKeyword)
        bindKeyword(svSearchOwner, presenter.getOwnerKeyword(false), presenter::setOwnerKeyword)
        tvTypeValue?.text = presenter.getTypesTitle()
        tvFieldValue?.text = presenter.getFieldsTitle()
        tvPrefectureValue?.text = presenter.getPrefecturesTitle()
        tvPeriodValue?.text = presenter.getPeriodTitle()
        // The clear button is looked up here rather than bound like the other views; until this
        // runs, setCriteriaActive has no button to change.
        btnClear = view.findViewById(R.id.btn_clear_criteria)
        btnClear?.setOnClickListener { clearAll() }
        view.findViewById<View>(R.id.btn_search_criteria)?.setOnClickListener { applyCriteria() }
        // Sets the clear button from the state restored in onCreate.
        setCriteriaActive(presenter.criteriaChanged)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.WL_HEADER_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.onBackPressed() }
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun bindKeyword(searchView: CustomSearchView?, keyword: String, onChange: (String) -> Unit) {
        // Passing false only fills the text and submits nothing.
        searchView?.setQuery(keyword, false)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit only drops the focus and returns true, so the keyboard runs no search;
                // the search button does that.
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Text is trimmed before it reaches the presenter, and null becomes empty: "  abc
                // " is stored as "abc".
                onChange(newText?.trim() ?: "")
                return true
            }
        })
    }

    /**
     * Each filter row asks the presenter, which decides which selection to open through the
     * FilterSelectView callbacks.
     */
    fun onClickedTypeFilter() = presenter.showTypeSelection()

    fun onClickedFieldFilter() = presenter.loadTypes()

    fun onClickedPrefectureFilter() = presenter.loadPrefectureFilters()

    fun onClickedPeriodFilter() = presenter.setPeriodValueDefault()

    /** The presenter calls this when the criteria turn from none to some, or back. */
    fun onCriteriaChanged() = setCriteriaActive(presenter.criteriaChanged)

    fun setCriteriaActive(active: Boolean) {
        // Disabled while no criteria are set; before onViewCreated, btnClear?. makes this do
        // nothing.
        btnClear?.isEnabled = active
    }

    /**
     * Back first takes the focus (and keyboard) off a keyword field; it yields null (the default
     * back, which drops the edits) when no field has it.
     */
    fun onBackPressed(): Unit? {
        // The three fields are checked in order, and only the first one with focus is cleared.
        val focused = listOf(svSearchProduct, svSearchContent, svSearchOwner).firstOrNull { it?.hasFocus() == true }
            ?: return null
        focused.clearFocus()
        return Unit
    }

    private fun clearAll() {
        // With the listeners attached, setQuery("") also sends empty keywords to the setters
        // before clearAll runs.
        listOf(svSearchProduct, svSearchContent, svSearchOwner).forEach { it?.setQuery("", false) }
        presenter.clearAll()
        // Only the type label is read back here.
        tvTypeValue?.text = presenter.getTypesTitle()
    }

    private fun applyCriteria() {
        // saveState runs first so that getSavedState returns the current criteria.
        presenter.saveState()
        val data = Intent().putExtra("FILTER_BUNDLE", presenter.getSavedState())
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    private fun openSelection(selected: ArrayList<WLFilter>, all: ArrayList<WLFilter>, mode: Int, title: Int, requestCode: Int) {
        // The lists are copied into new ArrayLists with nullable elements, the type that
        // createIntent takes.
        val intent = WebLectureSelectFiltersActivity.createIntent(
            context, ArrayList<WLFilter?>(selected), ArrayList<WLFilter?>(all), mode, getString(title)
        )
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selection changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        // A missing extra becomes an empty list, which is passed on as an empty selection.
        val picked = data?.getParcelableArrayListExtra<WLFilter>("FILTER_PICKED") ?: ArrayList()
        when (requestCode) {
            REQUEST_TYPE -> presenter.setTypes(picked)
            REQUEST_FIELD -> presenter.setFields(picked)
            REQUEST_PREFECTURE -> presenter.setPrefectures(picked)
            // Period is single choice, so only the first pick is used; an empty result passes
            // null.
            REQUEST_PERIOD -> presenter.setPeriod(picked.firstOrNull())
        }
    }

    // FilterSelectView: the presenter hands each filter's selection and full list, then its label.

    override fun showFilterUpdated(listFilter: ArrayList<WLFilter>, selectedFilterType: ArrayList<WLFilter>) =
        openSelection(listFilter, selectedFilterType, MODE_MULTIPLE, R.string.WL_CRITERIA_TYPE, REQUEST_TYPE)

    /**
     * Each opener passes its first argument as the selection and its second as the full list; only
     * the period opener uses single mode.
     */
    override fun showFilterSelection(listFilterType: ArrayList<WLFilter>, selectedFilterType: ArrayList<WLFilter>) =
        openSelection(listFilterType, selectedFilterType, MODE_MULTIPLE, R.string.WL_CRITERIA_FIELD, REQUEST_FIELD)

    override fun showFilterResults(listFilter: ArrayList<WLFilter>, selectedFilterType: ArrayList<WLFilter>) =
        openSelection(listFilter, selectedFilterType, MODE_MULTIPLE, R.string.WL_CRITERIA_PREFECTURE, REQUEST_PREFECTURE)

    override fun showFilterSelected(listFilter: ArrayList<WLFilter>, selectedFilterType: ArrayList<WLFilter>) =
        openSelection(listFilter, selectedFilterType, MODE_SINGLE, R.string.WL_CRITERIA_PERIOD, REQUEST_PERIOD)

    /**
     * The presenter reads string arrays and strings through these two calls.
     */
    override fun getFilterStrings(id: Int): Array<String> = resources.getStringArray(id)

    override fun getFilterString(str: Int): String = getString(str)

    override fun showFilterHint(hint: String?) {
        // Sets the type label.
        tvTypeValue?.text = hint
    }

    override fun showFilterName(selectedText: String?) {
        // Sets the field label.
        tvFieldValue?.text = selectedText
    }

    override fun showFilterTitle(text: String) {
        // Sets the prefecture label.
        tvPrefectureValue?.text = text
    }

    override fun showFilterError(errString: String?) {
        // Sets the period label.
        tvPeriodValue?.text = errString
    }

    companion object {
        /**
         * The modes are passed to the selection screen; request codes 1 to 4 choose the setter in
         * onActivityResult.
         */
        private const val MODE_MULTIPLE = 0
        private const val MODE_SINGLE = 1
        private const val REQUEST_TYPE = 1
        private const val REQUEST_FIELD = 2
        private const val REQUEST_PREFECTURE = 3
        private const val REQUEST_PERIOD = 4
    }
}
