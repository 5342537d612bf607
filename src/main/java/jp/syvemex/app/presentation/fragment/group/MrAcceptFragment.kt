package jp.syvemex.app.presentation.fragment.group

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approve.ApprovePresenter
import app.article.ApprovalInfo
import app.di.FragmentNavigator
import app.group.adapter.MrAcceptAdapter
import app.message.ChatItem
import app.model3.ApprovalFilter
import app.model3.ApprovalStatus
import app.view.group.ChatView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.confirmDownload
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.chat.request.PostApprovalStatus
import jp.syvemex.app.domain.model.chat.request.UserListRequest
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.group.MedicalStaffUsersActivity
import jp.syvemex.app.presentation.activity.group.MrAcceptActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import permission.PermissionRequester

/**
 * The approval list: tab 0 holds the user's own requests (filtered by status category), tab 1 the
 * posts waiting for the user's approval. The rows' buttons reach ApprovePresenter through
 * MrAcceptAdapter.Interactor, and the presenter hands them back here through ChatView.
 */
class MrAcceptFragment : BaseFragment(), ChatView {

    lateinit var presenter: ApprovePresenter

    lateinit var rvContent: RecyclerView
    lateinit var llnFilter: LinearLayout
    lateinit var llnSearch: RelativeLayout
    lateinit var llnCategory: RelativeLayout
    lateinit var ivFilter: ImageView
    lateinit var tvSearch: TextView
    lateinit var tvCategory: TextView
    lateinit var tvTabRequest: TextView
    lateinit var tvTabApprove: TextView
    lateinit var tvEmpty: TextView
    lateinit var llnTab: LinearLayout

    @JvmField
    var llnViewTab: View? = null

    private lateinit var adapter: MrAcceptAdapter
    private lateinit var rxPermission: PermissionRequester
    private val items = ArrayList<ChatItem>()
    private var tab = 0
    private var category = ApprovalFilter.REQUEST_ALL

    override fun inject(navigator: FragmentNavigator) {
        navigator.showMrAccept(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_mr_accept)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermission = PermissionRequester(activity)
        val extras = activity?.intent?.extras
        tab = extras?.getInt(MrAcceptActivity.EXTRA_POSITION, 0) ?: 0
        llnTab.setVisible(extras?.getBoolean(MrAcceptActivity.EXTRA_IS_MR_ACCEPT, true) ?: true)
        adapter = MrAcceptAdapter(context, presenter)
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = adapter
        tvTabRequest.setOnClickListener { selectTab(0) }
        tvTabApprove.setOnClickListener { selectTab(1) }
        llnCategory.setOnClickListener { showCategoryDialog() }
        selectTab(tab)
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP8101_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
    }

    private fun selectTab(position: Int) {
        tab = position
        tvTabRequest.isSelected = position == 0
        tvTabApprove.isSelected = position != 0
        llnCategory.setVisible(position == 0)
        tvCategory.text = category.value
        load()
    }

    private fun load() {
        val officeUserId = presenter.member.userData.officeUserId ?: ""
        // The first two flags go out as the list's approver and approvedPost filters.
        if (tab == 0) {
            presenter.loadApproveRequests(false, true, officeUserId, PAGE_SIZE, 0, category, null)
        } else {
            presenter.loadApproveList(true, false, officeUserId, PAGE_SIZE, 0, null)
        }
    }

    private fun showCategoryDialog() {
        val filters = ApprovalFilter.values().filter { it != ApprovalFilter.APPROVE_REQUEST }
        val dialog = SelectionCommonDialog.Builder(requireContext())
            .setOptions(filters.map { it.value })
            .setMultiSelect(false)
            .setShowButtons(false)
            .setSelectedPositions(filters.indexOf(category))
            .setOnItemClickListener { dialog, which ->
                dialog.dismiss()
                category = filters[which]
                tvCategory.text = category.value
                load()
            }
            .build()
        dialog.show()
    }

    /** Sends the decision for the row at [position]; [sendChatMessage] updates the row afterwards. */
    private fun decide(position: Int, status: ApprovalStatus, onlyMedical: Boolean) {
        val item = items.getOrNull(position) ?: return
        val postId = item.id ?: return
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(if (status == ApprovalStatus.REJECT) R.string.AP8101_CONTENT_REJECT_DIALOG else R.string.AP8101_CONTENT_APPROVE_DIALOG)
                .setYesListener { dialog ->
                    dialog.dismiss()
                    presenter.updateApprovePost(postId, status.value, onlyMedical, "", position, item.parentMessageId)
                }
                .show()
        }
    }

    private fun showItems(list: ArrayList<ChatItem>) {
        items.clear()
        items.addAll(list)
        adapter.setData(items, tab)
        tvEmpty.setVisible(items.isEmpty())
        rvContent.setVisible(items.isNotEmpty())
    }

    override fun showMessages(messages: ArrayList<ChatItem>) = showItems(messages)

    override fun showMessagesWithRequest(response: ArrayList<ChatItem>, modelSendLongPushToUser: UserListRequest) =
        showItems(response)

    /** The decision was saved: the row takes its new status and the server's time of it. */
    override fun sendChatMessage(message: String, tagPosition: Int, isUnderReview: Boolean, approvalFlow: ApprovalInfo, sendSetting: String) {
        items.getOrNull(tagPosition)?.let {
            it.status = message
            it.sendToMedicalStaff = isUnderReview
            it.rejectComment = sendSetting
            it.approveTimeStamp = approvalFlow.approvedTimeStamp
        }
        adapter.setData(items, tab)
    }

    // Row buttons (MrAcceptViewHolder): approve, approve for medical staff only, reject, cancel own request.
    override fun setTypingCount(typingCount: Int) = decide(typingCount, ApprovalStatus.APPROVE, false)

    override fun setScrollPosition(type: Int) = decide(type, ApprovalStatus.APPROVE, true)

    override fun setPendingCount(count: Int) = decide(count, ApprovalStatus.REJECT, false)

    override fun setReadCount(readCount: Int) = decide(readCount, ApprovalStatus.CANCEL, false)

    /** Avatar or name of a row: nothing more to show than the row itself. */
    override fun setLikeCount(likeCount: Int) {
        rvContent.smoothScrollToPosition(likeCount)
    }

    override fun showStatus(statusInfo: String) {
        showToastMessage(statusInfo)
    }

    /**
     * A message post opens its room (the presenter has checked the membership). Group posts wait
     * for approval outside any article, so there is no article to open for them.
     */
    override fun showMessage(message: ChatItem) {
        val roomId = (message.message ?: message.scheduleMessage)?.roomId ?: return
        startActivity(MessageActivity.factory.createIntent(context, roomId))
    }

    /** A post's staff count lists its readers, medical staff and others (ApprovePresenter.onLinkClick hands the post's id). */
    override fun showChatTitle(title: String) = startActivity(MedicalStaffUsersActivity.createIntent(requireContext(), title))

    /** A notice's hospital count lists the hospitals it goes to. */
    override fun showTags(tags: List<String>) = startActivity(MedicalStaffUsersActivity.createOfficesIntent(requireContext(), tags))

    /** A post's file opens as the group screens open one (BaseGroupArticleFragment.showAttachment): a video in a viewer, another file downloaded. */
    override fun showAttachment(content: Attachment) {
        val url = content.url?.takeIf { it.isNotEmpty() && !content.isError } ?: return
        val video = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (content.isVideo) activity?.packageManager?.let { video.resolveActivity(it) }?.let { startActivity(video) }
        else rxPermission.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { if (it.first) activity?.confirmDownload(content.name, url) }
    }

    override fun setUnreadCount(count: Int) {}

    override fun refreshChat() = load()

    override fun showRequest(request: PostApprovalStatus) {}

    override fun showNameWithId(name: String, status: String) {}

    companion object {
        private const val PAGE_SIZE = 20
    }
}
