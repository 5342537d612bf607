/*
 * Drives a searchable drug-picking screen. A hiragana filter and a search box each start a fresh
 * query at page 0 through presenter.findDrugs, and an endless-scroll listener on the result list
 * asks for the following pages. The presenter answers through the DrugListView callbacks, which
 * fill or extend the adapter, update the selection count and toggle the list footer. Chosen drugs
 * are restored from the launching intent's extras and can be reviewed and removed in a dialog.
 * They are handed back to the calling activity as a RESULT_OK result when showDrugs is called.
 */
package jp.syvemex.app.presentation.fragment.mr

import app.group.adapter.DrugListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addEndlessScrollListener as addLoadMoreListener
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.hideKeyboardOnTap as setupKeyboardHandling
import jp.syvemex.app.domain.model.meeting.Drug
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.HiraganaFilterView
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import app.meeting3.SelectDrugPresenter
import app.meeting.view.DrugListView

class SelectDrugFragment constructor() : BaseFragment(), DrugListView {
    @Inject
    lateinit var presenter: SelectDrugPresenter
    /**
     * Stays null until loadDrugs runs, so clearDrugs has no effect before then.
     */
    private var paginator: EndlessScrollListener? = null
    @BindView
    lateinit var hiraganaFilter: HiraganaFilterView
    /**
     * Page index of the current search: new searches set it to 0 and each load-more raises it by
     * one, so a search followed by two scrolls to the end asks for pages 0, 1 and 2.
     */
    private var pageNumber = 0
    @BindView
    lateinit var rvSearchResult: RecyclerView
    @BindView
    lateinit var searchView: CustomSearchView
    @BindView
    lateinit var tvNumberSelection: TextView
    /**
     * Query of the last submitted search; load-more reuses it rather than the live search box
     * text, so typing without submitting does not change the pages being fetched.
     */
    private var currentQuery = ""
    private lateinit var selectDrugAdapter: DrugListAdapter

    /**
     * Builds the adapter over presenter.drugs and attaches the paginator before any search starts,
     * because showDrugPage and setProgressVisible use the lateinit selectDrugAdapter. With a null
     * intent only the list is wired up; otherwise selected drugs are restored from its extras and
     * page 0 is requested with the current filter and box text.
     */
    private fun loadDrugs(intent: Intent?) {
        selectDrugAdapter = DrugListAdapter(presenter.drugs, presenter)
        rvSearchResult.setAdapter(selectDrugAdapter)
        // Loads the next page with the last submitted query
        paginator = addLoadMoreListener(rvSearchResult, {
            val (id, productNameInitial) = hiraganaFilter.getCurrentFilter()
            pageNumber = pageNumber + 1
            presenter.findDrugs(id, productNameInitial, currentQuery, false, pageNumber)
        })
        if (intent == null) {
            return
        }
        presenter.restoreSelectedDrugs(intent.extras)
        val (id, productNameInitial) = hiraganaFilter.getCurrentFilter()
        pageNumber = 0
        presenter.findDrugs(id, productNameInitial, searchView.query.trim().toString(), true, pageNumber)
    }

    private fun setupListeners() {
        // Picking a hiragana initial drops focus and the keyboard, takes the typed text as the new
        // query and restarts at page 0; new searches pass true where load-more passes false.
        hiraganaFilter.setOnItemClickListener { id, productNameInitial, _ ->
            searchView.clearFocus()
            hideKeyboard(searchView)
            currentQuery = searchView.query.trim().toString()
            pageNumber = 0
            presenter.findDrugs(id, productNameInitial, currentQuery, true, pageNumber)
        }
        searchView.setIconified(false)
        // Submitting keeps the current hiragana filter and restarts paging at 0 with the trimmed
        // query.
        searchView.setupActionSearch { query ->
            searchView.clearFocus()
            val (id, productNameInitial) = hiraganaFilter.getCurrentFilter()
            currentQuery = query.trim().toString()
            pageNumber = 0
            presenter.findDrugs(id, productNameInitial, query.trim().toString(), true, pageNumber)
        }
        // Tapping a collapsed search view expands it again, matching the non-iconified state set
        // just above.
        searchView.setOnClickListener {
            if (searchView.isIconified) {
                searchView.setIconified(false)
            }
        }
        tvNumberSelection.setOnClickListener {
            showDialogListDrug()
        }
    }

    private fun initView() {
    }

    /**
     * Does nothing when no drug is selected. Drugs with a null name show as empty rows, and at
     * most 5 rows are shown. Deleting a row removes that position from the presenter's selection
     * and closes the dialog once removeSelectedDrug returns 0.
     */
    private fun showDialogListDrug() {
        if (presenter.selectedDrugs.isNotEmpty()) {
            val list = presenter.selectedDrugs.map { it.name ?: "" }
            context?.let {
                SelectionCommonDialog.Builder(it).setShowTitle(false).setOptions(list).setShowCancel(false).setLimitRows(true).setMaxRows(5).setOnDeleteListener { dialog, position ->
                    if (presenter.removeSelectedDrug(position) == 0) {
                        dialog.dismiss()
                    }
                }.build().show()
            }
        }
    }

    /**
     * Returns the given drugs to the calling activity under DRUG_SELECTED_DATA with RESULT_OK and
     * closes it; the back arrow in setupHeaderBar only asks the presenter through
     * notifySelectedDrugs.
     */
    override fun showDrugs(listSelectedDrugs: ArrayList<Drug>) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("DRUG_SELECTED_DATA", listSelectedDrugs)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun showEmptyState() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP1023_VALIDATION_1)
                    .show()
        }
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun refreshTarget(): RecyclerView {
        return rvSearchResult
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectDrug(this)
    }

    /**
     * Hides the list while isLoading is true and shows it otherwise; isAppend picks between the
     * adapter's replaceDrugs and appendDrugs.
     */
    override fun showDrugPage(listDrug: List<Drug>, isLoading: kotlin.Boolean, isAppend: kotlin.Boolean) {
        if (isLoading)
            rvSearchResult.setVisibility(8)
        else
            rvSearchResult.setVisibility(0)
        if (isAppend)
            selectDrugAdapter.replaceDrugs(listDrug)
        else
            selectDrugAdapter.appendDrugs(listDrug)
    }

    override fun showDrugCount(numberDrugs: kotlin.Int) {
        tvNumberSelection.setText(numberDrugs.toString())
    }

    override fun updateDrugItem(position: kotlin.Int, isChecked: kotlin.Boolean) {
        selectDrugAdapter.notifyItemChanged(position, isChecked)
    }

    /**
     * Posted through the RecyclerView's message queue so the footer is changed after any scroll or
     * layout callback in progress rather than inside it.
     */
    override fun setProgressVisible(visible: kotlin.Boolean) {
        rvSearchResult.post { applyListEnabled(visible) }
    }

    private fun applyListEnabled(enabled: kotlin.Boolean) {
        selectDrugAdapter.setFooterVisible(enabled)
    }

    /**
     * Only resets the paginator's loading state so load-more can fire again; the adapter's rows
     * are left as they are.
     */
    override fun clearDrugs() {
        paginator?.resetLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_drug, includeToolbar = true)
    }

    /**
     * The presenter is attached before loadDrugs so the first findDrugs can report back, and
     * listeners are set up only after the adapter exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP1123 薬剤選択")
        presenter.attachView(this)
        setupKeyboardHandling(this)
        initView()
        loadDrugs(activity?.intent)
        setupListeners()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1023_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { v -> presenter.notifySelectedDrugs() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Writes the trimmed query back into the edit text so the box shows exactly what is searched,
     * then reloads page 0 with the current hiragana filter.
     */
    override fun onPullRefresh() {
        super.onPullRefresh()
        val (id, productNameInitial) = hiraganaFilter.getCurrentFilter()
        searchView.editText.setText(searchView.query.trim().toString())
        searchView.clearFocus()
        currentQuery = searchView.query.trim().toString()
        pageNumber = 0
        presenter.findDrugs(id, productNameInitial, currentQuery, true, pageNumber)
    }

    /**
     * Only drops focus and the keyboard from the search box.
     */
    override fun hideLoading() {
        searchView.clearFocus()
        hideKeyboard(searchView)
    }
}
