/*
 * Lists web meeting URL choices and either returns the chosen one to the caller or hands it to the
 * presenter for a group, chat or meeting. initView reads the launch extras, has the presenter
 * build its URL list, and wraps that list in WebMeetingUrlAdapter. A preselected pair from the
 * caller locks the selection; without one, a URL is fetched by group id or created from the chat
 * request. The presenter calls back through showMeetingLoading, openWebMeeting and
 * onSelectableChanged, and it is attached in onCreate and detached in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.common

import app.notification.WebMeetingUrlAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import app.view.contract.WebMeetingView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isValidUrl
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.bindViews as setupFragment
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.WebMeetingActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.zalleno.MeetingUrlPresenter

class SelectWebMeetingUrlFragment : BaseFragment(), WebMeetingView, WebMeetingUrlAdapter.Listener {
    @JvmField
    @BindView
    var rvContent: RecyclerView? = null

    @JvmField
    @BindView
    var btnStart: AppCompatButton? = null
    private var adapter: WebMeetingUrlAdapter? = null

    private var groupId: String? = null
    private var chatRequest: ChatMeetingUrlRequest? = null
    private var wmRoom: WMRoomRQ? = null
    lateinit var presenter: MeetingUrlPresenter

    private var meetingId: String? = null
    /**
     * From "ARG_IS_SHOW_DR_WM", true when the extra is absent.
     */
    private var showBuiltInWm: Boolean = true

    /**
     * False only when the caller passed a preselected pair; handleConfirm then skips the URL check
     * for an empty URL.
     */
    private var isDefaultSelection = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_web_meeting_url, includeRefreshLayout = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setupFragment(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.WM_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
    }

    private fun initData() {
    }

    private fun initView() {
        activity?.let {
            groupId = it.intent.getStringExtra("ARG_GROUP_ID")
            chatRequest = it.intent.getParcelableExtra("ARG_CHAT_REQUEST")
            wmRoom = it.intent.getParcelableExtra("ARG_WM_ROOM")
            meetingId = it.intent.getStringExtra("ARG_MEETING_ID")
            showBuiltInWm = it.intent.getBooleanExtra("ARG_IS_SHOW_DR_WM", true)
        }

        // The built-in option needs the flag plus either a room or a meeting id. With the flag
        // true, wmRoom null and meetingId "", the result is false.
        val isShowBuiltInUrl = showBuiltInWm && (wmRoom != null || !meetingId.isNullOrEmpty())

        context?.let {
            presenter.buildMeetingUrls(it, isShowBuiltInUrl)
        }

        // With no built-in option, or with a meeting id, the button reads "decide" instead of its
        // layout text.
        if (!isShowBuiltInUrl) {
            btnStart?.let { it.text = getString(R.string.decide) }
        }

        if (meetingId.isNullOrEmpty().not()) {
            btnStart?.let { it.text = getString(R.string.decide) }
        }

        adapter = WebMeetingUrlAdapter(presenter.getMeetingUrls(), isShowBuiltInUrl, this)

        // Expected to be the Pair of type and URL that returnSelectedResult writes; the casts
        // below throw ClassCastException for other element types.
        val selectedPair = activity?.intent?.getSerializableExtra("ARG_SELECTED_PAIR")

        if (selectedPair is Pair<*, *>) {
            // A preselected pair makes the list unselectable and shows that pair as the chosen
            // URL.
            adapter?.setSelectable(false)
            isDefaultSelection = false
            adapter?.let {
                val webMeetingUrl = WebMeetingUrl().apply {
                    this.webMeetingType = (selectedPair.first as Number).toInt()
                    this.webMeetingUrl = selectedPair.second as String
                }

                presenter.updateMeetingUrl(webMeetingUrl)
                it.setSelectedUrl(webMeetingUrl)
            }
        } else {
            // groupId takes precedence over chatRequest; when neither is set, nothing is fetched.
            if (groupId.isNullOrEmpty().not()) {
                presenter.fetchMeetingUrlByRoom(groupId)
            } else if (chatRequest != null) {
                presenter.createMeetingUrl(chatRequest)
            }
        }

        rvContent?.adapter = adapter
        rvContent?.layoutManager = LinearLayoutManager(context)
    }

    /**
     * An index the presenter cannot resolve leaves the selection unchanged.
     */
    override fun onItemSelected(index: Int) {
        val meetingUrl = presenter.getMeetingUrlAt(index)
        if (meetingUrl != null) {
            adapter?.selectUrl(meetingUrl)
            adapter?.notifyDataSetChanged()
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * While busy with a room, a built-in selection calls WebMeetingActivity.createIntent, and any
     * other selection opens its URL ("" when none is selected). Busy without a room, and not busy,
     * both return the selection.
     */
    override fun showMeetingLoading(isBusy: Boolean) {
        if (isBusy) {
            if (wmRoom != null) {
                val isBuiltInMeeting = adapter?.getSelectedUrl()?.isCalmelioMeeting ?: false
                if (isBuiltInMeeting) {
                    WebMeetingActivity.createIntent(context, wmRoom)
                } else {
                    val url = adapter?.getSelectedUrl()?.webMeetingUrl ?: ""
                    openUrlFromFragment(this, url)
                }
            } else {
                returnSelectedResult()
            }
        } else {
            returnSelectedResult()
        }
    }

    override fun onSelectableChanged(isEnable: Boolean) {
        btnStart?.isEnabled = isEnable
    }

    @OnClick
    fun onClickStart() {
        // With a room, the user confirms first, and Yes starts the group or chat meeting with busy
        // control on. When neither id is set, the dialog just closes.
        if (wmRoom != null) {
            activity?.let {
                CommonAlertDialog(it, 2).setContentText(getString(R.string.COMMON_WEB_MEETING_INCOMING))
                    .setYesListener { dialog ->
                        dialog.dismiss()
                        if (groupId.isNullOrEmpty().not()) {
                            startGroupMeeting(true)
                        } else if (chatRequest != null) {
                            startChatMeeting(true)
                        }
                    }
                    .setCancelListener { dialog -> dialog.dismiss() }
                    .show()
            }
        } else {
            handleConfirm()
        }
    }

    /**
     * The URL check is skipped only when the built-in meeting is selected and a room or meeting id
     * exists. Otherwise, if the selection is the default or the URL is non-empty, an invalid URL
     * finishes without a result. Example: a preselected pair with an empty URL passes on to
     * routing.
     */
    private fun handleConfirm() {
        val isAvailable = wmRoom != null || !meetingId.isNullOrEmpty()
        if (adapter?.getSelectedUrl()?.isCalmelioMeeting != true || !isAvailable) {
            val webMeetingUrl = adapter?.getSelectedUrl()?.webMeetingUrl
            if (isDefaultSelection || webMeetingUrl.isNullOrEmpty().not()) {
                if (webMeetingUrl.orEmpty().isValidUrl().not()) {
                    activity?.finish()
                    return
                }
            }
        }

        // Routing order: group id, then chat request, then a non-null meetingId (even an empty
        // one), and last the plain result.
        if (groupId.isNullOrEmpty().not()) {
            startGroupMeeting(false)
        } else if (chatRequest != null) {
            startChatMeeting(false)
        } else if (meetingId != null) {
            startMeetingById()
        } else {
            returnSelectedResult()
        }
    }

    /**
     * Without a selection the pair is (-1, ""). The Pair is Serializable, so it travels as an
     * extra, and initView reads it back on a later launch.
     */
    private fun returnSelectedResult() {
        val data = Intent()
        val type = adapter?.getSelectedUrl()?.webMeetingType ?: -1
        val url = adapter?.getSelectedUrl()?.webMeetingUrl ?: ""
        data.putExtra("ARG_SELECTED_PAIR", Pair(type, url))
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    override fun openWebMeeting(webMeetingUrl: WebMeetingUrl) {
        // For chat requests, a URL with an empty roomId is ignored.
        if (chatRequest != null && webMeetingUrl.roomId.length == 0) {
            return
        }
        presenter.updateMeetingUrl(webMeetingUrl)
        adapter?.selectUrl(webMeetingUrl)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The edited text goes into the adapter's current selection, and only when the index resolves.
     */
    override fun onUrlEdited(index: Int, url: String) {
        val meetingUrl = presenter.getMeetingUrlAt(index)
        if (meetingUrl != null) {
            adapter?.getSelectedUrl()?.webMeetingUrl = url
        }
    }

    private fun startChatMeeting(showDialog: Boolean) {
        val chatRoomId = chatRequest?.roomId
        // The presenter update needs both a non-empty chat room id and a room; otherwise the
        // current selection is returned directly. With no selection, nothing happens.
        if (chatRoomId.isNullOrEmpty().not() && wmRoom != null) {
            adapter?.getSelectedUrl()?.let {
                presenter.updateRoomMeetingUrl(
                    roomId = chatRequest?.roomId ?: "",
                    selectMeeting = it,
                    isBusyControlEnabled = showDialog
                )
            }
        } else {
            returnSelectedResult()
        }
    }

    /**
     * Does nothing when no URL is selected; a null groupId is sent as "".
     */
    private fun startGroupMeeting(showDialog: Boolean) {
        adapter?.getSelectedUrl()?.let {
            presenter.updateGroupMeetingUrl(groupId ?: "", it, showDialog)
        }
    }

    /**
     * Does nothing when no URL is selected.
     */
    private fun startMeetingById() {
        adapter?.getSelectedUrl()?.let {
            presenter.updateRequestMeetingUrl(meetingId ?: "", it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(this)
    }

    override fun onDestroy() {
        // Detaches before the base teardown, matching the attach in onCreate.
        presenter.detach()
        super.onDestroy()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectWebMeetingUrl(this)
    }
}
