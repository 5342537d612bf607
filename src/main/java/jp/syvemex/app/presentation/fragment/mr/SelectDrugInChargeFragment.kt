/*
 * Shows a drug-in-charge list that is filtered in memory rather than paged. loadData hands the
 * full list to the presenter, and each later hiragana pick or search submit calls
 * presenter.filterDrugs with the current initial and trimmed query. The presenter reports back
 * through showDrugInChargeList, showEmptyList and updateItem, which feed DrugInChargeAdapter. The
 * selection counter is hidden both in initView and in setupTvNotification. loadData has to run
 * after onViewCreated, since it reads the bound views and creates the adapter the callbacks rely
 * on.
 */
package jp.syvemex.app.presentation.fragment.mr

import app.group.adapter.DrugInChargeAdapter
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
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.hideKeyboardOnTap as setupKeyboardHandling
import jp.syvemex.app.domain.model.meeting.DrugInCharge
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.HiraganaFilterView
import app.meeting3.DrugSelectionPresenter2
import app.meeting.view.DrugInChargeListView

class SelectDrugInChargeFragment constructor() : BaseFragment(), DrugInChargeListView {
    @Inject
    lateinit var presenter: DrugSelectionPresenter2
    @BindView
    lateinit var hiraganaFilter: HiraganaFilterView
    @BindView
    lateinit var rvSearchResult: RecyclerView
    @BindView
    lateinit var searchView: CustomSearchView
    @BindView
    lateinit var tvNumberSelection: TextView
    /**
     * Trimmed text of the last query passed to filterDrugs.
     */
    private var currentQuery = ""
    private lateinit var selectDrugAdapter: DrugInChargeAdapter

    /**
     * The filter's second value is the product-name initial used for filtering; context!! throws
     * if the fragment is not attached to a context.
     */
    fun loadData(list: ArrayList<DrugInCharge>, selectDrugIds: Intent?) {
        presenter.allDrugs = list
        selectDrugAdapter = DrugInChargeAdapter(presenter)
        rvSearchResult.setAdapter(selectDrugAdapter)
        currentQuery = searchView.query.trim().toString()
        presenter.filterDrugs(hiraganaFilter.getCurrentFilter().second, currentQuery, context!!)
    }

    private fun setupListeners() {
        // Each hiragana pick reruns the filter, taking the text currently in the box as the new
        // query.
        hiraganaFilter.setOnItemClickListener { position, productNameInitial, notSelected ->
            onItemSelected(position, productNameInitial, notSelected)
        }
        searchView.setIconified(false)
        searchView.setupActionSearch { query -> onSearchQuerySubmitted(searchView, query) }
        searchView.setOnClickListener { onSearchViewClicked(searchView) }
    }

    /**
     * Also hides the keyboard, which a search submit does not do, and reads the query from the box
     * because nothing was submitted.
     */
    private fun onItemSelected(position: kotlin.Int, productNameInitial: kotlin.String, notSelected: kotlin.Boolean) {
        searchView.clearFocus()
        hideKeyboard(searchView)
        currentQuery = searchView.query.trim().toString()
        presenter.filterDrugs(productNameInitial, currentQuery, context!!)
    }

    private fun onSearchViewClicked(searchView: CustomSearchView) {
        if (searchView.isIconified) {
            searchView.setIconified(false)
        }
    }

    /**
     * Takes its context from the search view rather than context!!, so it does not depend on the
     * fragment being attached.
     */
    private fun onSearchQuerySubmitted(searchView: CustomSearchView, query: kotlin.String) {
        searchView.clearFocus()
        val hiragana: kotlin.String = hiraganaFilter.getCurrentFilter().second
        currentQuery = query.trim().toString()
        presenter.filterDrugs(hiragana, currentQuery, searchView.context)
    }

    private fun initView() {
        setVisible(tvNumberSelection, false)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectDrugInCharge(this)
    }

    /**
     * Needs loadData to have run first, as selectDrugAdapter is lateinit and only created there;
     * updateItem has the same precondition.
     */
    override fun showDrugInChargeList(list: ArrayList<DrugInCharge>) {
        selectDrugAdapter.setDrugs(list)
    }

    override fun showEmptyList() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP1023_VALIDATION_1)
                    .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_drug, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupKeyboardHandling(this)
        initView()
        setupListeners()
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
     * Hides whichever counter view the caller passes; a null view is ignored.
     */
    override fun setupTvNotification(tvNumberSelection: TextView?) {
        if (tvNumberSelection != null) {
            setVisible(tvNumberSelection, false)
        }
    }

    override fun updateItem(position: kotlin.Int, isSelected: kotlin.Boolean) {
        selectDrugAdapter.notifyItemChanged(position, isSelected)
    }

    companion object {
        /**
         * Sets no arguments, so the list only arrives through loadData.
         */
        fun create(): SelectDrugInChargeFragment {
            return SelectDrugInChargeFragment()
        }
    }
}
