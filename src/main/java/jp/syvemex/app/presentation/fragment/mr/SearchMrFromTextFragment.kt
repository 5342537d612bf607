/*
 * Lets the user enter a search text or pick a saved one, and hands it back to the calling activity
 * as an activity result. After the view is created, initView prefills the field from the
 * "TEXT_SEARCH" intent extra, binds an adapter over historyList, wires the cancel, submit and
 * click listeners, and asks the presenter to load history. The presenter delivers entries through
 * showSearchResults. Submitting, tapping a history row or cancelling each sets a result and
 * finishes the activity, and the first two also save the text with the current time. The presenter
 * is attached in onCreate and detached in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.mr

import app.adapter.meeting.SearchHistoryAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.constants.SearchConstants
import app.meeting.view.SearchResultView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import java.util.Calendar
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews as attachScreen
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.setTextOrClear
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CustomSearchView
import app.meeting.model.SearchHistory
import app.meeting3.SearchHistoryPresenter

class SearchMrFromTextFragment : BaseFragment(), SearchResultView {
    @BindView
    lateinit var mListSearch: RecyclerView
    @BindView
    lateinit var svSearch: CustomSearchView
    @BindView
    lateinit var tvCancel: TextView
    @Inject
    lateinit var presenter: SearchHistoryPresenter

    private lateinit var adapter: SearchHistoryAdapter
    /**
     * The adapter holds this same list, so showSearchResults changes it in place and then notifies
     * the adapter instead of building a new adapter.
     */
    private val historyList = ArrayList<SearchHistory>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_search_mr_from_text)
    }

    private fun initView() {
        fillSearchTextFromIntent()
        // The adapter calls onClickItem with the tapped SearchHistory entry.
        adapter = SearchHistoryAdapter(historyList, ::onClickItem)
        mListSearch.adapter = adapter

        val decoration = DividerDecoration(1)
        // When the fragment has no context, a null drawable is passed.
        decoration.setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.divider_common) })
        mListSearch.addItemDecoration(decoration)

        tvCancel.setOnClickListener { onCancelClicked(it) }

        svSearch.setupActionSearch { onSearchSubmitted(it) }
        svSearch.setOnClickListener { onSearchViewClicked(it) }

        // Runs last because the presenter's reply reaches showSearchResults, which needs the
        // adapter assigned above; calling it earlier would hit an uninitialized lateinit.
        presenter.loadSearchHistory()
    }

    private fun fillSearchTextFromIntent() {
        val searchText = activity?.intent?.getStringExtra("TEXT_SEARCH")
        svSearch.editText.setTextOrClear(searchText)
        // Puts the cursor after the prefilled text, for example at 3 for "abc", or at 0 when the
        // extra is absent.
        svSearch.editText.setSelection(searchText?.length ?: 0)

        svSearch.requestFocus()
    }

    private fun onCancelClicked(view: View) {
        // After the clear button was used, an empty search text is returned as the result
        if (svSearch.btnCloseLastClicked) {
            // Returning OK with an empty text lets the caller clear its search, while
            // RESULT_CANCELED below leaves the caller's search as it was.
            Intent().apply {
                putExtra(SearchConstants.instance.textSearchKey, "")
                activity?.setResult(Activity.RESULT_OK, this)
            }
        } else {
            activity?.setResult(Activity.RESULT_CANCELED)
        }

        activity?.finish()
    }

    override fun hideSearchResults() {

    }

    override fun showSearchResults(listHistory: List<SearchHistory>) {
        // Appends to the entries already shown and never replaces them.
        historyList += listHistory
        adapter.notifyDataSetChanged()
    }

    private fun onSearchSubmitted(query: String) {
        svSearch.clearFocus()

        // The submitted query goes back under the same key that the cancel and history paths use.
        Intent().apply {
            putExtra(SearchConstants.instance.textSearchKey, query)
            activity?.setResult(Activity.RESULT_OK, this)
        }

        activity?.finish()

        // Empty text is never stored in history.
        if (svSearch.query.toString().isNotEmpty()) {
            val c = Calendar.getInstance()
            val timeNow: Long = c.timeInMillis
            presenter.saveSearchHistory(svSearch.query.toString(), timeNow)
        }
    }

    private fun onSearchViewClicked(view: View) {
        // A tap on the collapsed search view expands it, and a tap on an expanded view does
        // nothing.
        if (svSearch.isIconified) {
            svSearch.isIconified = false
        }
    }

    private fun onClickItem(searchHistory: SearchHistory) {
        hideKeyboard(svSearch.editText)

        // An entry with a null text is not saved, but it is still returned below as a null extra.
        searchHistory.searchText?.let {
            presenter.saveSearchHistory(it, Calendar.getInstance().timeInMillis)
        }

        Intent().apply {
            putExtra(SearchConstants.instance.textSearchKey, searchHistory.searchText)
            activity?.setResult(Activity.RESULT_OK, this)
        }

        activity?.finish()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSearchMrFromText(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before the view exists, means the presenter already has its view when
        // initView calls loadSearchHistory.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        attachScreen(this)
    }
}
