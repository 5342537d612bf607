/*
 * Lists message search results and, when a row is tapped, asks the presenter to load the room of
 * that row's content; openMessage, called through the view interface, opens MessageActivity at a
 * given room and message. The presenter is attached in onCreate and detached in onDestroy. After
 * the view is created, initData hands the host activity's intent to the presenter, and initView
 * reads the presenter's user and contents, so readIntentData has to run first. Without a user or a
 * header bar the host activity is finished.
 */
package jp.syvemex.app.presentation.fragment.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import chat2.ShareContentPresenter

import app.chat.adapter2.SearchResultListener
import app.di.FragmentNavigator
import app.widget.decoration.DividerDecoration

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

import view.SearchMessageResultView

class SearchMessageResultFragment : BaseFragment(), SearchMessageResultView,
    SearchResultListener.Listener {

    @BindView(R.id.rcv_result)
    lateinit var rcvResult: RecyclerView

    lateinit var presenter: ShareContentPresenter

    lateinit var resultAdapter: SearchResultListener

    override fun onItemClick(position: Int) {
        // The position indexes presenter.contents, the list handed to the adapter in initView, so
        // a row and its content share one index.
        val content = presenter.contents[position]
        presenter.loadRoomInfo(content.contentId, content.contentSubId)
    }

    private fun initData() {
        // When the fragment has no activity, null is passed on.
        presenter.readIntentData(activity?.intent)
    }

    fun initView() {
        val user = presenter.user
        if (user != null) {
            resultAdapter = SearchResultListener(context, user, presenter.contents, this)
            rcvResult.adapter = resultAdapter
            rcvResult.addItemDecoration(DividerDecoration(1).apply {
                // With no context, the divider gets a null drawable.
                setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.divider_ap3015) })
            })
            // The screen stays open only when both the user and the header bar are present
            headerBar?.let {
                it.setTitle(user.name)
                // Returning here is what keeps the screen open; every other path falls through to
                // finish.
                return
            }
        }
        // Reached when the presenter has no user or the header bar is null.
        activity?.finish()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSearchMessageResult(this)
    }

    override fun openMessage(roomId: String, idMessage: String) {
        startActivity(MessageActivity.createIntent(context, roomId, idMessage))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_search_message_result)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP2110 メッセージ検索結果")
        // The intent has to be read before initView looks up the presenter's user.
        initData()
        initView()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        // initView replaces this title with the user's name once the user is known.
        headerBar.setTitle("<ユーザー名>")

        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            activity?.finish()
        }
        headerBar.inflateMenu(R.menu.search_message_result)
        // Menu item taps are consumed and trigger nothing else.
        headerBar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener true
        }
    }
}
