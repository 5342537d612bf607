/*
 * Shows a list of prefectures so the user can pick one for a search condition, then returns that
 * choice to the calling activity. In onCreate it reads the starting condition and a pin flag from
 * the host activity's intent and attaches itself to the presenter as its SelectionView. In
 * onViewCreated it builds the adapter and asks the presenter to load the list. The SelectionView
 * callbacks fill the adapter, mark a selection or finish with a result.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.constants.SearchConstants
import app.di.FragmentNavigator
import app.meeting.view.SelectionView
import app.meeting3.PrefectureListPresenter
import app.meeting4.Prefecture
import adapter.PrefectureAdapter
import butterknife.BindView
import java.util.ArrayList
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.model.SearchMrCondition
import jp.syvemex.app.presentation.widget.CommonToolbar

class PrefectureListFragment : BaseFragment(), SelectionView {

    @BindView(R.id.rvPrefectureList)
    lateinit var rvPrefectureList: RecyclerView

    @Inject
    lateinit var presenter: PrefectureListPresenter

    private lateinit var prefectureAdapter: PrefectureAdapter

    /**
     * Starts empty and is replaced by the caller's condition when one is passed in, so fields
     * other than the prefecture travel back to the caller unchanged.
     */
    private var searchCondition: SearchMrCondition = SearchMrCondition()
    /**
     * Defaults to true when the extra is absent; it is read in onCreate, before initView hands it
     * to the adapter.
     */
    private var showPinned: Boolean = true

    private fun initView() {
        // The adapter's first constructor argument keeps its default value
        prefectureAdapter = PrefectureAdapter(interactor = presenter)
        prefectureAdapter.setPinEnabled(showPinned)
        rvPrefectureList.adapter = prefectureAdapter
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showPrefectureList(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.intent?.extras?.apply {
            if (containsKey("SEARCH_MR_CONDITION")) {
                // A null parcelable under the key falls back to a new empty condition.
                searchCondition = getParcelable<SearchMrCondition>("SEARCH_MR_CONDITION") ?: SearchMrCondition()
            }
            showPinned = getBoolean("SHOW_PINNED", true)
        }

        // Attached here and detached in onDestroy, so the presenter's link follows the fragment's
        // lifetime, not its view's.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_prefecture_list, true, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        presenter.loadPrefectures()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // initView must come first, because the list callbacks use the lateinit prefectureAdapter.
        presenter.loadPrefectures()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.tvTitle?.text = context?.getString(R.string.SM_PROVINCE)
        headerBar.navigationIcon =
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_arrow_back_orange) }
        headerBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        headerBar.menu.clear()
    }

    override fun showSelected(prefecture: Prefecture) {
        prefectureAdapter.setSelectedId(prefecture.id)

        // The chosen id and name go into the condition, which is nested as a Bundle inside the
        // result Intent, so the caller unwraps two levels using the SearchConstants keys.
        searchCondition.prefecture = prefecture.id
        searchCondition.prefectureName = prefecture.name

        val bundle = Bundle().apply {
            putParcelable(SearchConstants.extraSearchDataKey, searchCondition)
        }

        val intent = Intent().apply {
            putExtra(SearchConstants.extraSearchBundleKey, bundle)
        }

        activity?.setResult(Activity.RESULT_OK, intent)
        // Finishing closes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun showSelectedList(list: ArrayList<Prefecture>) {
        // Passes the current prefecture so the adapter can mark it, then scrolls to the position
        // the adapter reports.
        prefectureAdapter.setPrefectures(list, searchCondition.prefecture)
        rvPrefectureList.scrollToPosition(prefectureAdapter.getScrollPosition())
    }

    override fun showSelectionName(prefectureId: String) {
        prefectureAdapter.setSelectedId(prefectureId)
        // Scrolls back to the top instead of to the newly selected row.
        rvPrefectureList.scrollToPosition(0)
    }
}
