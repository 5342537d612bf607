/*
 * Base screen for group articles. It binds a recycler view, a pin button and status views, and
 * implements GroupContentView so a presenter of type P can drive the list. Presenter callbacks
 * arrive as show… calls, and most are forwarded to GroupContentAdapter, often posted to the
 * recycler view and often as notifyItemChanged with a payload key from the companion. User actions
 * go back out through presenter calls, dialogs and started activities. onViewCreated must create
 * the layout manager before the scroll and seen-state code can read visible rows, and
 * onDestroyView detaches the presenter and cancels the periodic runnable.
 */
package jp.syvemex.app.presentation.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import callback.GroupContentView
import app.group.adapter.GroupContentAdapter
import app.group.contents.GroupContentsPresenter
import app.util.AppEnvironment
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.confirmDownload
import jp.syvemex.app.common.extension.copyToClipboard
import jp.syvemex.app.common.extension.firstNonNull
import jp.syvemex.app.common.extension.isNull
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.domain.model.group.Answered
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.activity.common.ListVerticalPreviewActivity
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.activity.group.GroupSeenStatusActivity
import jp.syvemex.app.presentation.activity.group.MrAcceptActivity
import jp.syvemex.app.presentation.activity.group.PostGroupArticleActivity
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.OptionRequestDialog
import jp.syvemex.app.presentation.widget.PinGroupView
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import jp.syvemex.app.presentation.widget.scrollview.CustomSmoothLinearLayoutManager
import jp.syvemex.app.presentation.widget.touserdialog.ToUserDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionRequester
import event.SubmittingChoiceEvent
import qi.f_2

abstract class BaseGroupArticleFragment<P : GroupContentsPresenter<V>, V : GroupContentView> : BaseFragment(), GroupContentView {

    /**
     * The no-argument Handler binds to the looper of the thread that first reads this lazy
     * property, whether from showTimestamp or from onDestroyView.
     */
    private val handler: Handler by lazy { Handler() }

    /**
     * Periodic task. It passes the first and last visible positions (0 when the manager returns
     * null) to presenter.updateSurveyDeadlines and then posts itself again. With no children it
     * skips the update but still reposts. Once the layout manager is null it does neither, which
     * ends the chain.
     */
    private val scrollRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                if (isLayoutManagerAvailable()) {
                    if ((rvContent?.childCount ?: 0) > 0) {
                        val firstVisible = layoutManager?.findFirstVisibleItemPosition().firstNonNull(0)
                        val lastVisible = layoutManager?.findLastVisibleItemPosition().firstNonNull(0)
                        presenter.updateSurveyDeadlines(firstVisible, lastVisible)
                    }
                    // The delay is in milliseconds, so 1,800,000 ms is 30 minutes. The chain is
                    // started only by showTimestamp and stopped by onDestroyView.
                    handler.postDelayed(this, 1800000) // 30 mins
                }
            }
        }
    }

    /**
     * Row index recorded by showDetails before PostGroupArticleActivity opens; onActivityResult
     * passes it back to presenter.updateContent. It stays -1 until then.
     */
    protected var position = -1
        private set
    protected var adapter: GroupContentAdapter? = null
    /**
     * The popup's copy action puts this text on the clipboard. While it is null the tap copies
     * nothing but still calls o on the popup.
     */
    protected var copyText: String? = null
        private set
    private var popupMenu: f_2? = null
    @JvmField
    @BindView
    var rvContent: RecyclerView? = null
    @JvmField
    @BindView
    var btnPin: PinGroupView? = null
    /**
     * Being lateinit, reading it through setRefreshing before view binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView
    lateinit var tvNoConnection: TextView
    @JvmField
    @BindView
    var llLoading: LinearLayout? = null
    /**
     * Assigned only in setupRecyclerView. It stays null when that setup is skipped, and then
     * isLayoutManagerAvailable turns every visibility calculation into a no-op.
     */
    protected var layoutManager: CustomSmoothLinearLayoutManager? = null
        private set
    /**
     * Initialised in onViewCreated; the non-video branch of showAttachment needs it.
     */
    protected lateinit var rxPermission: PermissionRequester
    abstract val presenter: P

    abstract val toolbarTitle: String

    abstract val layoutResId: Int

    /**
     * showNoAnswer calls resetLoading on this listener.
     */
    protected var dialogHelper: EndlessScrollListener? = null
    /**
     * True from a SubmittingChoiceEvent with isCompleted false until one with isCompleted true, or
     * until hideLoading. While true, the toolbar back button reloads contents instead of leaving.
     */
    private var submittingChoice: Boolean = false

    /**
     * Delivered on the main thread, so the flag is written on the same thread that the back-button
     * listener reads it on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmittingChoiceEvent(event: SubmittingChoiceEvent) {
        this.submittingChoice = !event.isCompleted
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setupTitle(toolbarTitle)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // Three outcomes: while a choice is submitting, it reloads through the presenter; inside
        // GroupArticleListActivity it navigates back through the application; otherwise it
        // finishes the host activity.
        headerBar.setNavigationOnClickListener {
            if (submittingChoice) {
                presenter.loadContentsWithUsers()
            } else if (activity is GroupArticleListActivity) {
                calmelioApplication().navigateBack()
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * The manager is created only when the recycler view is bound and has a context. Clearing the
     * item animator makes the many payload notifyItemChanged calls rebind rows in place without
     * change animations.
     */
    open fun setupRecyclerView(view: View) {
        rvContent?.context?.let {
            val manager = CustomSmoothLinearLayoutManager(it)
            layoutManager = manager
            rvContent?.layoutManager = manager
        }
        rvContent?.itemAnimator = null
    }

    /**
     * Builds the popup from layout_option_menu_message once. Its view callback wires tv_copy to
     * copy copyText with the captured context.
     */
    private fun setupPopupMenu() {
        context?.let { ctx ->
            popupMenu = f_2.i1.a()
                    .G(ctx, R.layout.layout_option_menu_message)
                    .F(R.style.BottomPopAnim)
                    .N(object : f_2.b_2 {
                        override fun a(view: View?, popup: f_2) {
                            view?.findViewById<TextView>(R.id.tv_copy)?.setOnClickListener {
                                copyText?.let { it.copyToClipboard(ctx) }
                                popup.o()
                            }
                        }
                    })
                    .H(true)
                    .h()
        }
    }

    open fun openPostArticle(group: Group) {
        // Started under request code 4121; the onActivityResult here acts on 4122 only.
        startActivityForResult(PostGroupArticleActivity.createGroupIntent(context, group), 4121)
    }

    private fun showLoadingOnPost() {
        adapter?.setShowFooter(true)
    }

    /**
     * Inserts a page of contents at index and hides the full-screen loading view.
     */
    override fun showContentPage(contents: List<Contents>, index: Int) {
        adapter?.addAll(index, contents)
        llLoading?.visibility = View.GONE
    }

    private fun hideLoadingOnPost() {
        adapter?.setShowFooter(false)
    }

    /**
     * Posting defers the adapter change until the recycler view is outside its current layout or
     * scroll pass. RecyclerView throws IllegalStateException if notified during one.
     */
    override fun showSaved() {
        rvContent?.post { showLoadingOnPost() }
    }

    override fun showRefreshDone() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP3000_C_LBL_26)
                    .show()
        }
    }

    /**
     * Collects the visible positions whose row ends inside the list and sends them to
     * presenter.markItemsSeen with isRead and listContentIds. With height 1000, first 3 and last
     * 6, where row 6 has bottom 1120, it sends [3, 4, 5]. A row cut off at the top still counts,
     * because only its bottom edge is checked.
     */
    protected fun triggerCalculateSeenState(isRead: Boolean = false, listContentIds: ArrayList<String>? = null) {
        if (isLayoutManagerAvailable() && (rvContent?.childCount ?: 0) > 0) {
            val firstIndex = layoutManager?.findFirstVisibleItemPosition().firstNonNull(0)
            val lastIndex = layoutManager?.findLastVisibleItemPosition().firstNonNull(0)
            val maxHeight = rvContent?.height ?: -1
            val visibleRange = arrayListOf<Int>()
            for (i in firstIndex..lastIndex) {
                // Positions without an attached view are skipped rather than guessed.
                layoutManager?.findViewByPosition(i)?.let {
                    // bottom is in the recycler view's coordinates, so comparing it with the
                    // view's height tests whether the row ends on screen.
                    val currentHeight = it.bottom
                    if (currentHeight <= maxHeight) {
                        visibleRange.add(i)
                    }
                }
            }
            presenter.markItemsSeen(visibleRange, isRead, listContentIds)
        }
    }

    /**
     * Places the pin button 30 px below bottom; for example, bottom 200 gives y 230. The duration
     * is 0 so it jumps, and the check skips the animation when the button is already there.
     */
    fun animateBtnPin(bottom: Int) {
        val currentYPoint = 30f
        if (btnPin?.y != (bottom + currentYPoint)) {
            btnPin?.animate()
                    ?.y(bottom + currentYPoint)
                    ?.setDuration(0)
                    ?.start()
        }
    }

    /**
     * isFirst2 replaces the whole list; otherwise the contents are appended at the end.
     */
    override fun showContents(listContent: List<Contents>, shouldDisableOld: Boolean, isFirst2: Boolean) {
        if (isFirst2) {
            adapter?.replaceItems(listContent)
        } else {
            adapter?.addAll(contents = listContent)
        }
    }

    override fun showContentOptions(content: Contents, index: Int, labels: List<String>?) {
        adapter?.updateItem(content, index, labels)
    }

    /**
     * The dialog refreshes comments with the checked state unless it reports isReopenWithCorrect.
     */
    override fun showString(type: String) {
        context?.let {
            OptionRequestDialog(it) { isChecked, isReopenWithCorrect ->
                if (!isReopenWithCorrect) {
                    presenter.refreshComments(isChecked)
                }
            }
                    .show()
        }
    }

    /**
     * compareBy on Booleans puts false before true, so usable accounts come first, then invalid
     * ones, and within each group locked accounts come last. sortedWith is stable, so the
     * presenter's order holds among equal users.
     */
    override fun showMembers(toUser: List<User>, groupType: GroupType) {
        context?.let {
            ToUserDialog.Builder(it)
                    .setTitle(R.string.AP3000_C_LBL_11)
                    .setUsers(toUser.sortedWith(compareBy({ it.accountInvalid }, { it.accountLock })))
                    .setGroupType(groupType)
                    .build().show()
        }
    }

    fun isLayoutManagerAvailable() = !layoutManager.isNull()

    /**
     * Reports editing whenever the fragment is resumed.
     */
    override fun isEditing() = isResumed

    /**
     * The no-connection label is hidden while refreshing and shown otherwise.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        tvNoConnection.visibility = if (isRefreshing) View.GONE else View.VISIBLE
    }

    /**
     * Clears the submitting flag, then leaves the screen the same way as the back button's
     * non-submitting branches.
     */
    override fun hideLoading() {
        submittingChoice = false
        if (activity is GroupArticleListActivity) {
            calmelioApplication().navigateBack()
        } else {
            activity?.finish()
        }
    }

    /**
     * Confirming dismisses the dialog before calling screenBack.
     */
    override fun showLoading() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP3000_C_LBL_25)
                    .setYesListener { dialog ->
                        dialog.dismiss()
                        screenBack()
                    }
                    .show()
        }
    }

    override fun showDeleteConfirm(index: Int, isArticle: Boolean) {
        context?.let {
            CommonAlertDialog(it, 2)
                    .setContentRes(R.string.AP3000_C_LBL_23)
                    .setYesListener { dialog ->
                        dialog.dismiss()
                        // Deletion waits for the user's yes; dismissing the dialog any other way
                        // leaves the content untouched.
                        presenter.deleteContent2(index)
                    }
                    .show()
        }
    }

    override fun showIndex(index: Int) {
        rvContent?.post {
            // The payload string reaches the adapter's payload-aware bind, so it can refresh just
            // the confirm count. Posting keeps the notification out of any layout pass in
            // progress.
            adapter?.notifyItemChanged(index, KEY_NUMBER_CONFIRM)
        }
    }

    override fun showContentChanged(content: Contents, index: Int) {
        adapter?.insertItem(index, content)
        llLoading?.visibility = View.GONE
    }

    override fun showTimestamp(startTime: Long) {
        // Removing first keeps only one chain alive. startTime is the delay in milliseconds before
        // the first run.
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, startTime)
    }

    override fun showPosition(position: Int) {

    }

    override fun showCheckState(index: Int, check: Boolean) {
        // The 300 ms delay postpones the seen-state update until after the current frame's work.
        rvContent?.postDelayed({
            adapter?.updateUserSeen(index, check)
        }, 300)
    }

    override fun showContentCount(index: Int) {
        rvContent?.post {
            adapter?.notifyItemChanged(index, KEY_TO_USER)
        }
    }

    override fun showNoAnswer() {
        dialogHelper?.resetLoading()
    }

    override fun showDeletedIds(vararg positions: Int) {
        // Each position gets its own notification with the confirm-state payload.
        positions.forEach {
            adapter?.notifyItemChanged(it, KEY_CONFIRM_STATE)
        }
    }

    override fun showSelectedIds(listPositionRevert: MutableSet<Int>) {
        listPositionRevert.forEach {
            adapter?.notifyItemChanged(it, KEY_SURVEY_CHOICE)
        }
    }

    /**
     * With setId, the set id goes in the id slot and contentId is passed last. Without it,
     * contentId fills the id slot and the last argument is null.
     */
    override fun showGroupInfo(groupId: String, groupType: GroupType, contentId: String, articleId: String?, inf: Int, setId: String?, isAnonymous: Boolean) {
        context?.let {
            startActivity(
                    if (setId != null) {
                        GroupSeenStatusActivity.createIntent(it, groupId, groupType, setId, articleId, inf, isAnonymous, contentId)
                    } else {
                        GroupSeenStatusActivity.createIntent(it, groupId, groupType, contentId, articleId, inf, isAnonymous, null)
                    }
            )
        }
    }

    override fun showAnswerCount(index: Int) {
        adapter?.removeItem(index)
    }

    /**
     * The first option (LBL_19) asks the presenter to update the content; any other choice deletes
     * the failed content at index.
     */
    override fun showContentAt(content: Contents, index: Int) {
        val operationList = arrayListOf(this.getString(R.string.AP3000_C_LBL_19), this.getString(R.string.AP3000_C_LBL_20))

        context?.let {
            SelectionCommonDialog.Builder(it).setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE).setOptions(operationList)
                    .setShowButtons(false).
                    setOnItemClickListener { dialog, itemIndex ->
                dialog.dismiss()
                if (itemIndex == 0) {
                    presenter.onContentUpdated(content, true)
                } else {
                    presenter.deleteFailureContent(index)
                }
            }.build().show()
        }
    }

    override fun showSection(index: Int) {
        rvContent?.post {
            adapter?.notifyItemChanged(index, KEY_NUMBER_COMMENT)
        }
    }

    override fun showReplyCount(index: Int) {
        rvContent?.post {
            adapter?.notifyItemChanged(index, KEY_CONTRIBUTOR)
        }
    }

    override fun showRange(positionStart: Int, itemCount: Int) {
        adapter?.removeItems(positionStart, itemCount)
    }

    override fun showPage(index: Int) {
        rvContent?.post {
            adapter?.notifyItemChanged(index, KEY_ATTACHMENT)
        }
    }

    override fun showUpdatedIds(vararg position: Int) {
        position.forEach {
            adapter?.notifyItemChanged(it, KEY_FAVORITE_STATE)
        }
    }

    override fun showEmpty() {
        rvContent?.post {
            hideLoadingOnPost()
        }
    }

    override fun showOrder(index: Int) {
        adapter?.notifyItemChanged(index, KEY_EXPIRED_SURVEY)
    }

    override fun showStatus(index: Int) {
        rvContent?.post {
            adapter?.notifyItemChanged(index, KEY_SURVEY)
        }
    }

    override fun showLink(userId: String?) {
        // context!! throws if the fragment is detached when a non-null userId arrives.
        userId?.let {
            startActivity(
                    StaffProfileActivity.newIntent(
                            context!!, userId, "CONTAINER_TYPE_AP2XXX_OR_AP3XXX"
                    )
            )
        }
    }

    override fun showContributorProfile(contributorContent: User) {
        // Does nothing for a user without an id, so the empty-string fallback below is only
        // reached after this check.
        if (contributorContent.id != null) {
            context?.let {
                startActivity(
                        ZalleNoContainerActivity.createIntent(
                                it, contributorContent.id ?: "", contributorContent.officeId,
                                "CONTAINER_TYPE_AP2XXX_OR_AP3XXX", contributorContent.officeUserId
                        )
                )
            }
        }
    }

    override fun showTags(index: Int, payload: List<String>) {
        // Sends one notification per payload string for the same row. RecyclerView can merge
        // payloads queued before the next layout into one bind.
        payload.forEachIndexed { _, s ->
            adapter?.notifyItemChanged(index, s)
        }
    }

    override fun showError() {
        // The approve message is stored on the application before MrAcceptActivity starts with 0
        // and isStartApp.
        AppEnvironment.instance.application.setApproveMessage(getString(R.string.AP8101_CONTENT_APPROVE_DIALOG))
        startActivity(
                MrAcceptActivity.createIntent(context, 0, isStartApp = true)
        )
    }

    override fun setEditable(editable: Boolean) {
        // Pushes a status to the pin button only when it differs from isPinned.
        if (btnPin == null || editable != btnPin?.isPinned) {
            btnPin?.setStatus(editable)
        }
    }

    override fun showAnswers(answered: ArrayList<Answered>, groupType: GroupType) {
        context?.let {
            ToUserDialog.Builder(it)
                    .setTitle(R.string.AP3000_C_LBL_12)
                    .setUsers(answered)
                    .setGroupType(groupType)
                    .build().show()
        }
    }

    override fun setFavorite(favorite: Boolean) {
        showToastMessage(getString(R.string.COMMON_DELETED))
    }

    override fun showAttachment(attachment: Attachment) {
        // A null or empty URL, or an attachment marked as an error, does nothing.
        attachment.url?.takeIf { !it.isEmpty() && !attachment.isError }?.let {
            if (attachment.isVideo) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(attachment.url)
                // resolveActivity returns null when nothing can handle the URL. Starting the
                // intent then would throw ActivityNotFoundException, so it is skipped.
                if (activity?.packageManager?.let { intent.resolveActivity(it) } != null)
                    startActivity(intent)
            } else {
                // Download confirmation runs only when the permission result's first value is
                // true.
                rxPermission.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe {
                            if (it.first) {
                                activity?.let { activity ->
                                    activity.confirmDownload(attachment.name, attachment.url)
                                }
                            }
                        }

            }
        }
    }

    override fun showShareDialog(listImage: ArrayList<Attachment>, chosenAttachment: Attachment, folder: String?) {
        // A null or empty folder does nothing, and the same holds in showSets.
        if (!folder.isNullOrEmpty()) {
            startActivity(ImagePreviewActivity.createIntent(context, folder, listImage, chosenAttachment, ContainerType.Article(), isFromGroup = true))
        }
    }

    override fun showSets(chosenAttachment: Attachment, listImage: ArrayList<Attachment>, folder: String?) {
        if (!folder.isNullOrEmpty()) {
            startActivity(ListVerticalPreviewActivity.createIntent(context, folder, chosenAttachment, listImage, ContainerType.Article()))
        }
    }

    override fun showClosed() {
        btnPin?.togglePinned()
    }

    override fun showDetails(isEdit: Boolean, group: Group, contentId: String, articleId: String?, text: String, formattedText: String, users: List<User>?,
                             attachments: List<Attachment>?, position: Int) {
        this.position = position
        // Attachments without a mimeType are dropped before being handed to the editor.
        val filteredAttachments = attachments?.filterTo(ArrayList()) { it.mimeType != null }
        when (isEdit) {
            true -> {
                // Editing uses request code 4122, which onActivityResult handles; the other case
                // uses 4123.
                startActivityForResult(PostGroupArticleActivity.createGroupArticleIntent(context!!, group, contentId, text, formattedText, users, filteredAttachments, articleId, isEdit), 4122)
            }
            else -> {
                startActivityForResult(PostGroupArticleActivity.createGroupArticleIntent(context!!, group, contentId, text, formattedText, users, filteredAttachments, articleId, isEdit), 4123)
            }
        }
    }

    override fun showContentUpdated(contents: Contents, position: Int) {
        adapter?.updateItem(contents, position, null)
    }

    /** The seen list of the article, or of the comment, at [position] ([isArticle] tells which). */
    override fun showItemState(position: Int, isArticle: Boolean) {
        // Each missing piece ends the call silently. An article uses its own id with no comment
        // id; a comment uses the current article's id plus its own id. The elvis return inside the
        // argument list also leaves the whole function when group.id is null.
        val content = presenter.getContent(position) ?: return
        val group = presenter.getGroup(position) ?: return
        val articleId = (if (isArticle) content.id else presenter.currentArticle?.id) ?: return
        startActivity(GroupSeenStatusActivity.createIntent(requireContext(), group.id ?: return, group.type, articleId,
            content.contributorUser?.officeUserId, 0, false, if (isArticle) null else content.id))
    }

    override fun showMessage(msg: String) = showToastMessage(msg)

    override fun goToGroupHome() {
        activity?.finish()
    }

    // These screens show no leader badge.
    override fun showLeadStatus(leaderStatus: Int) {}

    /**
     * These overrides route the view interface's generic attachment and user callbacks to the
     * concrete screens above.
     */
    override fun showAttachmentPreview(files: ArrayList<Attachment>, file: Attachment, tag: String) = showShareDialog(files, file, tag)

    override fun showAttachmentDetail(file: Attachment) = showAttachment(file)

    override fun showAttachmentList(file: Attachment, fileList: ArrayList<Attachment>, tag: String) = showSets(file, fileList, tag)

    override fun showUser(user: User) = showContributorProfile(user)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view from super is discarded; the returned view comes from inflateView with the
        // toolbar included.
        return inflateView(layoutResId, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermission = PermissionRequester(activity)
        // While the application is restarting, the list and popup are left unset. layoutManager
        // then stays null and visibility calculations do nothing.
        if (!AppEnvironment.instance.application.isRestarting()) {
            setupRecyclerView(view)
            setupPopupMenu()
        }

        // Pin taps go straight to presenter.changePinStatus.
        btnPin?.setOnClick(::handleOnPinClick)
    }

    private fun handleOnPinClick(isClosed: Boolean) {
        presenter.changePinStatus(isClosed)
    }

    override fun onDestroyView() {
        // Detaching and removing the runnable here means the periodic deadline update cannot reach
        // a detached presenter.
        presenter.detachView()
        handler.removeCallbacks(scrollRunnable)
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 4122 && resultCode == Activity.RESULT_OK) {
            // Results come from static fields on PostGroupArticleActivity, not from data.
            // articleId!! throws if it is null. The String and ArrayList constructors make
            // separate objects before the statics are cleared below.
            val articleId = String(PostGroupArticleActivity.articleId!!.toCharArray())
            val accountName = String((PostGroupArticleActivity.accountName ?: "").toCharArray())
            val keySearch = String((PostGroupArticleActivity.keySearch ?: "").toCharArray())
            val selectedUsers = PostGroupArticleActivity.selectedUsers?.let { ArrayList(it) } ?: ArrayList()
            val draftAttachments = PostGroupArticleActivity.draftAttachments?.let { ArrayList(it) } ?: ArrayList()
            val savedAttachments = PostGroupArticleActivity.savedAttachments?.let { ArrayList(it) } ?: ArrayList()
            val isArticle = PostGroupArticleActivity.isArticle
            // The schedule flag reaches the presenter before updateContent, along with the
            // position saved in showDetails.
            presenter.setEnabled(PostGroupArticleActivity.isSchedule)
            presenter.updateContent(
                articleId,
                accountName,
                keySearch,
                selectedUsers,
                draftAttachments,
                savedAttachments,
                position, true, isArticle
            )
            // Clearing the shared nullable fields stops a later result from reusing this edit's
            // values.
            PostGroupArticleActivity.articleId = null
            PostGroupArticleActivity.accountName = null
            PostGroupArticleActivity.keySearch = null
            PostGroupArticleActivity.selectedUsers = null
            PostGroupArticleActivity.draftAttachments = null
            PostGroupArticleActivity.savedAttachments = null
            PostGroupArticleActivity.groupId = null
        }
    }

    /**
     * Payload tokens for notifyItemChanged. Each value equals its name, and the adapter must match
     * the same strings to pick which part of a row to rebind.
     */
    companion object {
        private const val KEY_NUMBER_COMMENT = "KEY_NUMBER_COMMENT"
        private const val KEY_NUMBER_CONFIRM = "KEY_NUMBER_CONFIRM"
        private const val KEY_ATTACHMENT = "KEY_ATTACHMENT"
        private const val KEY_TO_USER = "KEY_TO_USER"
        private const val KEY_CONTRIBUTOR = "KEY_CONTRIBUTOR"
        private const val KEY_SURVEY = "KEY_SURVEY"
        private const val KEY_FAVORITE_STATE = "KEY_FAVORITE_STATE"
        private const val KEY_CONFIRM_STATE = "KEY_CONFIRM_STATE"
        private const val KEY_EXPIRED_SURVEY = "KEY_EXPIRED_SURVEY"
        private const val KEY_SURVEY_CHOICE = "KEY_SURVEY_CHOICE"
    }
}
