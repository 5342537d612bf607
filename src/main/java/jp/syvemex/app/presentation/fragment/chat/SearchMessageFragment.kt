/*
 * Full-text message search screen. A query entered with the keyboard's search action is stored in
 * RoomSearchPresenter, which runs the search, and results appear in a SearchMessageAdapter built
 * over the presenter's messages and items lists. The presenter is attached in onCreate and
 * detached in onDestroy. handleIntent runs from both onViewCreated and onResume, so on first
 * display it runs twice. Leaving through back sets result 777 with a DATA_SEARCH extra that
 * depends on the close and back flags, then finishes the activity.
 */
package jp.syvemex.app.presentation.fragment.chat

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
import chat2.RoomSearchPresenter
import app.chat.adapter2.SearchMessageAdapter
import screen.RoomSearchView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.forwardTouchEvent
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.hideKeyboardOnTap
import jp.syvemex.app.common.extension.setupRecyclerView
import jp.syvemex.app.domain.model.chat.MessageRes
import jp.syvemex.app.domain.model.Room as ChatRoomSummary
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.chat.SearchMessageResultActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CustomSearchView

class SearchMessageFragment : BaseFragment(), RoomSearchView,
    SearchMessageAdapter.SearchMessageInteractor {
    lateinit var presenter: RoomSearchPresenter
    lateinit var searchAdapter: SearchMessageAdapter
    private var searchText: String? = null
    private var closeClicked = false

    @BindView
    lateinit var rcvSearchMessage: RecyclerView

    @BindView
    lateinit var searchView: CustomSearchView

    @BindView
    lateinit var tvNoResult: TextView

    @BindView
    lateinit var viewOnClickHeader: View
    private var backPressed = false
    /**
     * presenter must already be set here, since it is lateinit and attachView runs before any view
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_search_message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP2109 全文検索")
        initView()
        initData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSearchMessage(this)
    }

    private fun initData() {
        presenter.handleIntent(activity?.intent)
    }

    /**
     * handleIntent runs again on every resume, so the activity's intent is reprocessed each time
     * the screen returns.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initView() {
        hideKeyboardOnTap(this)
        // The adapter holds the presenter's own lists, so showSearchResult only needs
        // notifyDataSetChanged after a search.
        searchAdapter = SearchMessageAdapter(context, presenter.getMessages(), presenter.getItems(), this)
        rcvSearchMessage.adapter = searchAdapter
        setupRecyclerView(rcvSearchMessage)
        // Consuming every touch on the header overlay and forwarding the whole gesture, press to
        // release, lets taps over the header reach the list below.
        viewOnClickHeader.setOnTouchListener { _: View?, motionEvent: MotionEvent ->
            rcvSearchMessage.forwardTouchEvent(motionEvent)
            true
        }
        // Search from the keyboard's search action
        searchView.editText.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchText = searchView.editText.text.toString() ?: ""
                searchView.clearFocus()
                presenter.searchText = searchText.toString()
                hideKeyboard(searchView)
                // An empty query is still stored in the presenter and the keyboard is hidden, but
                // no search is run.
                if (searchText!!.isNotEmpty()) {
                    presenter.searchMessages()
                }
            }
            // Returning true consumes every editor action, including actions other than search.
            true
        }
        // Click to close
        searchView.setOnClickButtonClose { closeClicked = true }
    }

    override fun onRoomSelected(pos: Int) {
        // pos indexes getItems and the item is cast to a room; a room with a null id is ignored.
        val room = presenter.getItems()[pos] as ChatRoomSummary
        room.id?.let { presenter.loadRoomInfo(it) }
    }

    override fun onUserSelected(pos: Int) {
        // The user and the contents both come from the same MessageRes at pos in getMessages.
        val intent = SearchMessageResultActivity.createIntent(context,
            (presenter.getMessages()[pos] as MessageRes).user,
            (presenter.getMessages()[pos] as MessageRes).contents)
        startActivity(intent)
    }

    @OnClick
    fun backOnClick() {
        // Because backPressed is set before finishWithResult runs, this path never reaches the
        // close-without-back branch.
        backPressed = true
        finishWithResult()
    }

    /**
     * If close was tapped and back was pressed, DATA_SEARCH is "". If close was tapped without
     * back, there is no extra. Otherwise DATA_SEARCH is the last searchText, which may be null if
     * no search ran.
     */
    fun finishWithResult() {
        val resultIntent = Intent()
        if (closeClicked) {
            if (backPressed) {
                resultIntent.putExtra("DATA_SEARCH", "")
                activity?.setResult(777, resultIntent)
            } else {
                activity?.setResult(777, resultIntent)
            }
        } else {
            resultIntent.putExtra("DATA_SEARCH", searchText)
            activity?.setResult(777, resultIntent)
        }
        activity?.finish()
    }

    override fun setupSearch(text: String, total: Int) {
        // The text and total parameters are ignored, and the query shown comes from
        // presenter.searchText.
        searchText = presenter.searchText
        searchView.setQuery(presenter.searchText, false)
        searchView.clearFocus()
    }

    override fun showLoading(show: Boolean) {
        if (show) showProgress() else dismissProgress()
    }

    override fun showSearchResult(empty: Boolean) {
        if (empty) {
            // The header overlay is hidden together with the list, so touches are not forwarded to
            // an invisible list.
            rcvSearchMessage.visibility = View.GONE
            viewOnClickHeader.visibility = View.GONE
            tvNoResult.visibility = View.VISIBLE
        } else {
            rcvSearchMessage.visibility = View.VISIBLE
            viewOnClickHeader.visibility = View.VISIBLE
            tvNoResult.visibility = View.GONE
            searchAdapter.notifyDataSetChanged()
        }
    }

    override fun openRoom(roomId: String) {
        startActivity(MessageActivity.createIntent(context, roomId))
    }

    companion object
}
