/*
 * Runs a member and group search screen whose results come back from the presenter and are shown
 * in a list with sticky headers and a loading footer. The fragment attaches to the presenter,
 * builds the adapter from presenter.members and presenter.aggregates, wires listeners, then
 * restores presenter arguments from the activity's intent. A search from the keyboard stores the
 * text on the presenter and searches when it is not blank. The presenter calls showAggregates,
 * showAggregate and showMemberDetail to update the list or open other screens. Leaving through the
 * back button finishes the activity with result code 777, with extras that depend on whether the
 * close button was used.
 */
package jp.syvemex.app.presentation.fragment.group

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import javax.inject.Inject

import app.group.adapter.GroupSearchAdapter

import app.approve.GroupSearchPresenter

import app.di.FragmentNavigator

import app.office.view.ExpandableHeaderViewHolder

import app.view.group.MemberAggregateView

import app.widget.decoration.StickyHeaderDecoration

import java.util.ArrayList

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addEndlessScroll
import jp.syvemex.app.common.extension.attachStickyHeader as addStickyHeaderDecoration
import jp.syvemex.app.common.extension.forwardTouchEvent
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.bindViews as setupUi
import jp.syvemex.app.domain.model.common.GroupRoom as ChatRoomSummary
import jp.syvemex.app.domain.model.common.GroupRoom
import jp.syvemex.app.domain.model.common.UserAggregateRes
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.activity.group.SearchGroupResultActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener

class SearchGroupFragment : BaseFragment(), MemberAggregateView {

	@BindView lateinit var tvBtnBack: TextView
	@BindView lateinit var svSearch: CustomSearchView
	@BindView lateinit var rcvSearchResult: RecyclerView
	@BindView lateinit var tvNoItem: TextView
	@BindView lateinit var viewOnClickHeader: View
	@Inject lateinit var presenter: GroupSearchPresenter

	/**
	 * Set by the close (X) button; finishWithSearch reads it to decide whether the typed text is
	 * returned.
	 */
	private var clearRequested = false
	/**
	 * Set only by the back button, just before finishWithSearch runs.
	 */
	private var backPressed = false

	private lateinit var groupSearchResultAdapter: GroupSearchAdapter

	/**
	 * Keeps the last group list from a non-single showAggregates call.
	 */
	private var searchGroups: List<ChatRoomSummary> = ArrayList()

	private var infiniteScroll: EndlessScrollListener? = null

	private var resultSubscription: StickyHeaderDecoration<ExpandableHeaderViewHolder>? = null

	private fun initData() {
		presenter.restoreArguments(activity?.intent?.extras)
	}

	private fun initView() {
		setupUi()
		groupSearchResultAdapter = GroupSearchAdapter(presenter.members, presenter.aggregates, presenter)
		rcvSearchResult.let {
			it.adapter = groupSearchResultAdapter
			resultSubscription = it.addStickyHeaderDecoration()
			infiniteScroll = it.addEndlessScroll(::onLoadMore)
			// The loading state is reset at once, so the first scroll to the end can ask for a
			// page.
			infiniteScroll?.resetLoading()
		}
		// The header overlay consumes touches and passes them to the result list.
		viewOnClickHeader.setOnTouchListener { v, event -> onTouchSearchResult(v, event) }
	}

	private fun bindListeners() {
		svSearch.editText.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
		tvBtnBack.setOnClickListener(::onBackButtonClick)
		svSearch.setOnClickButtonClose { onCloseButtonClicked() }
	}

	/****************************************action*********************************/
	private fun onLoadMore() {
		presenter.loadNextPage()
	}

	// のクロージング・ボタン（[X]アイコン）
	private fun onCloseButtonClicked() {
		clearRequested = true
	}

	private fun onBackButtonClick(v: View) {
		backPressed = true
		finishWithSearch()
	}

	private fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
		// Every other IME action is also consumed, because the method returns true in all cases,
		// but nothing else happens.
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			svSearch.clearFocus()
			svSearch.hideKeyboard()
			// The raw text is stored, while the blank check and the search both use the trimmed
			// text.
			presenter.searchText = svSearch.editText.text.toString()
			// The emptiness check uses the trimmed text, so whitespace-only input does not search.
			if (presenter.searchText!!.trim().length > 0) {
				presenter.searchMembers(presenter.searchText?.trim().toString())
			}
		}
		return true
	}

	/**
	 * The whole gesture, press to release, is forwarded to the list. Returning true keeps the
	 * header overlay from handling it a second time.
	 */
	private fun onTouchSearchResult(v: View?, event: MotionEvent): Boolean {
		rcvSearchResult.forwardTouchEvent(event)
		return true
	}

	/**
	 * Traced outcomes: if close was pressed and back was pressed, DATA_SEARCH is an empty string;
	 * if close was pressed without back, the intent has no extra; if close was never pressed,
	 * DATA_SEARCH carries presenter.searchText, or an empty string when that is null. The result
	 * code is always 777. From onBackButtonClick, backPressed is already true, so a cleared search
	 * returns an empty string.
	 */
	fun finishWithSearch() {
		if (clearRequested) {
			if (backPressed) {
				val intent = Intent().apply {
					putExtra("DATA_SEARCH", "")
				}
				activity?.setResult(777, intent)
			} else {
				activity?.setResult(777, Intent())
			}
		} else if (!clearRequested) {
			val intent = Intent().apply {
				putExtra("DATA_SEARCH", presenter.searchText ?: "")
			}
			activity?.setResult(777, intent)
		}
		activity?.finish()
	}

	@OnClick fun onClickSearchView() {
		if (svSearch.isIconified)
			svSearch.isIconified = false
	}

	override fun showAggregates(groups: List<GroupRoom>, contributors: List<UserAggregateRes>, pullToRefresh: Boolean, isSingle: Boolean) {
		// For example, pullToRefresh=true with isSingle=false shows the no-item text and hides the
		// list and overlay. Every other combination shows the list.
		if (pullToRefresh && !isSingle) {
			tvNoItem.visibility = View.VISIBLE
			rcvSearchResult.visibility = View.GONE
			viewOnClickHeader.visibility = View.GONE
		} else {
			tvNoItem.visibility = View.GONE
			rcvSearchResult.visibility = View.VISIBLE
			viewOnClickHeader.visibility = View.VISIBLE
		}
		// A single result only appends contributors, while a full result replaces groups and
		// contributors and remembers the groups.
		if (isSingle) {
			groupSearchResultAdapter.addContributors(contributors)
		} else {
			this.searchGroups = groups
			groupSearchResultAdapter.replaceAll(groups, contributors)
		}
	}

	override fun showMemberDetail(groupUser: GroupUser) {
		startActivityForResult(GroupArticleListActivity.newIntent(context, groupUser), 4128)
	}

	override fun showEmpty() {
		// An empty result only clears the scroll listener's loading state, so a later scroll can
		// request again.
		infiniteScroll?.resetLoading()
	}

	override fun setLoading(loading: Boolean) {
		// Posting delays the footer change until after the RecyclerView's current pass, so the
		// adapter is not changed while the list is laying out or scrolling.
		rcvSearchResult.post { notifyAdapterRefresh(loading) }
	}

	private fun notifyAdapterRefresh(loading: Boolean) {
		groupSearchResultAdapter.setFooterVisible(loading)
	}
	override fun showLoading(loading: Boolean) {
		if (loading) {
			showProgress()
		} else {
			dismissProgress()
		}
	}

	override fun showAggregate(userAggregateRes: UserAggregateRes) {
		svSearch.clearFocus()
		svSearch.hideKeyboard()
		// Another screen opens only when officeUserId is present. A missing name becomes an empty
		// string, and a missing accountInvalid becomes false.
		val officeUserId = userAggregateRes.user?.officeUserId
		val searchText = presenter.searchText?.trim().toString()
		val name = userAggregateRes.user?.name ?: ""
		val accountInvalid = userAggregateRes.user?.accountInvalid ?: false
		if (officeUserId != null) {
			startActivityForResult(
					SearchGroupResultActivity.createSearchResultIntent(context, officeUserId, searchText, presenter.screenType, name,
							accountInvalid), 4129
			)
		}
	}

	override fun showMemberName(name: String) {
		presenter.searchText = name
		// Setting the query without submitting avoids triggering the search view's own submit. The
		// search then runs directly through the presenter.
		svSearch.setQuery(name, false)
		presenter.searchMembers(name!!)
	}

	override fun showGroupType(groupType: GroupType) {
		// Any other group type leaves the current hint unchanged.
		when (groupType) {
			is GroupType.Inside -> svSearch.queryHint = getString(R.string.AP3012_LBL_1_1)
			is GroupType.Outside -> svSearch.queryHint = getString(R.string.AP3012_LBL_1_2)
			is GroupType.Handling -> svSearch.queryHint = getString(R.string.AP3016_SEARCH_HINT)
			else -> {}
		}
	}

	override fun inject(appComponent: FragmentNavigator) {
		appComponent.showSearchGroup(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The view attaches in onViewCreated and detaches in onDestroyView.
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		super.onCreateView(inflater, container, savedInstanceState)
		return inflateView(R.layout.fragment_search_group, true, true)
	}

	override fun onDestroyView() {
		// The presenter is detached before super.onDestroyView, so it stops calling into views
		// that are being torn down.
		presenter.detachView()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		presenter.attachView(this)
		initView()
		bindListeners()
		initData()
	}

	override fun isRefreshable() = true

	override fun refreshTarget() = rcvSearchResult

	public override fun onPullRefresh() {
		super.onPullRefresh()
		presenter.searchText = svSearch.editText.text.toString()
		// Unlike the keyboard search, this runs even when the text is blank. It sends the trimmed
		// text with a second argument of 1.
		presenter.searchMembers(presenter.searchText?.trim().toString(), 1)
	}

	companion object
}
