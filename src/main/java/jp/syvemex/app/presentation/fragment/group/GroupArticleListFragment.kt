/*
 * Drives the article list screen for one group. It is the view for GroupDetailPresenter, and the
 * presenter's callbacks show articles, members, dialogs and detail screens. It sets up the toolbar
 * menus, the setting and member panels, and the floating create button. A RecyclerView scroll
 * listener, set up in setupRecyclerView, drives the create-button slide, seen-state recalculation
 * and the new-article banner. Results from post, edit and meeting screens come back through
 * onActivityResult. EventBus events open articles, change the meeting type or close the screen.
 * The presenter is attached and loaded in onCreate, before the view callbacks can run.
 */
package jp.syvemex.app.presentation.fragment.group

import app.group.adapter.GroupContentAdapter
import app.group.adapter.MemberListAdapter as MemberAdapter
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.di.FragmentNavigator
import event.ArticleListEvent
import event.ChangedMetadataGroupEvent
import event.GenericFlag
import event.MeetingUrlSelectedEvent
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.DocumentInfoBinder.addScrollListener
import jp.syvemex.app.common.extension.inflateMenuLayout
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.ScheduleGroup
import jp.syvemex.app.presentasion.widget.CircleCreateButton
import jp.syvemex.app.presentation.activity.QRCodeActivity
import jp.syvemex.app.presentation.activity.common.AttachedFilesActivity
import jp.syvemex.app.presentation.activity.common.JoinMemberListActivity
import jp.syvemex.app.presentation.activity.common.SelectWebMeetingUrlActivity
import jp.syvemex.app.presentation.activity.group.EditHandlingGroupActivity
import jp.syvemex.app.presentation.activity.group.EditInnerGroupActivity
import jp.syvemex.app.presentation.activity.group.EditOuterGroupActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleDetailActivity
import jp.syvemex.app.presentation.activity.group.PostGroupArticleActivity
import jp.syvemex.app.presentation.activity.group.SettingGroupNotificationActivity
import jp.syvemex.app.presentation.fragment.BaseGroupArticleFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SettingView
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberView
import app.approve.GroupDetailPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.review.ui.ReviewDialog
import app.view.group.ArticleView
import app.util.AppEnvironment
import app.util.DimenConverter
import util.ReviewHelper
import app.util.setBooleanPref
import java.lang.ref.WeakReference

/**
 * Shares the presenter's contents list with GroupContentAdapter, so list changes made by the
 * presenter are what the adapter shows.
 */
class GroupArticleListFragment : BaseGroupArticleFragment<GroupDetailPresenter, ArticleView>(), ArticleView {

    /**
     * Uses code as an adapter position. It opens the post screen with request 4131, pre-filled
     * from that item when the item is a ScheduleGroup. For any other item, or none, it passes
     * empty strings, GroupType.fromString(""), and null users and attachments.
     */
    override fun showErrorCode(code: Int, message: String) {
        val contents = adapter?.getItem(code)
        var groupSelectedUsers: ArrayList<User>? = null
        val contentsGroup = contents as? ScheduleGroup
        // groupSelectedUsers stays null unless toUsersDisplay exists. When it does, only users
        // whose accountValidAbsolutely is true are copied. For example, 3 users with one invalid
        // give a list of 2.
        contentsGroup?.toUsersDisplay?.let { toUsersDisplay ->
            groupSelectedUsers = ArrayList()
            toUsersDisplay.filterTo(groupSelectedUsers!!) { user -> user.accountValidAbsolutely }
        }

        startActivityForResult(PostGroupArticleActivity.newInstanceGroup(
            this.context,
            contentsGroup?.groupId ?: "",
            GroupType.fromString(contentsGroup?.groupType ?: ""),
            contentsGroup?.id ?: "",
            contentsGroup?.contents ?: "",
            contentsGroup?.textFormatted ?: "",
            groupSelectedUsers,
            contentsGroup?.attachments,
            message,
            isSurvey = contentsGroup?.isSurvey ?: false,
            postTime = contentsGroup?.postTime), 4131)

    }

    /**
     * Views inside the meeting menu item, looked up again each time updateMeetingMenu inflates its
     * layout. They stay null until then, so applyMeetingMenuStyle does nothing before it.
     */
    private var menuIcon: AppCompatImageView? = null
    private var menuTitle: TextView? = null
    private var menuBackground: LinearLayout? = null
    /**
     * Arrow in menu item 1. onVisibilityChangedListener flips it up or down to match the setting
     * panel.
     */
    private var arrowCloseImage: AppCompatImageView? = null

    /**
     * Makes loadSettingInfo run only the first time the setting panel is opened.
     */
    private var initialLoadDone = false

    /**
     * Extra gap added to the fab width, so the hide animation moves the button fully past its own
     * width.
     */
    private val fabOffset = DimenConverter.dpToPx(16f)

    /**
     * No-arg Handler, bound to the looper of the thread that builds the fragment. It carries the
     * delayed fab show and review prompt, and onDestroy clears both.
     */
    private var handler = Handler()
    private var fabShowRunnable = FabShowRunnable()

    @BindView lateinit var btnNewArticle: Button

    @JvmField @BindView var fabCreate: CircleCreateButton? = null
    @BindView lateinit var settingView: SettingView
    @BindView lateinit var memberView: ListMemberView<Member>
    @BindView lateinit var tvNoArticle: TextView
    @JvmField @BindView var tvNoGroupName: TextView? = null
    override lateinit var presenter: GroupDetailPresenter
    /**
     * True while btnNewArticle is slid into view at translationY 0. False while it sits off-screen
     * at -110 dp.
     */
    private var btnNewArticleHidden = false

    fun providePresenter(): GroupDetailPresenter {
        return presenter
    }

    /**
     * Slides the fab back to translationX 0 over 300 ms. It reaches the fab only through weakFab,
     * so a pending post does not keep the view alive. weakFab must be assigned before run is
     * called; setupRecyclerView does this at its end.
     */
    inner class FabShowRunnable : Runnable {
        lateinit var weakFab: WeakReference<CircleCreateButton>
        override fun run() {
            if (weakFab.get() != null) {
                weakFab.get()?.animate()
                    ?.translationX(0f)
                    ?.setInterpolator(FastOutSlowInInterpolator())
                    ?.setDuration(300)?.withLayer()
                    ?.setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) {}

                        // Both end and cancel restore the fab background, so an interrupted slide
                        // still leaves it styled.
                        override fun onAnimationEnd(animator: Animator) {
                            fabCreate?.applyBackground()
                        }

                        override fun onAnimationCancel(animator: Animator) {
                            fabCreate?.applyBackground()
                        }

                        override fun onAnimationStart(animator: Animator) {}
                    })?.start()
            }
        }
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_group_article_list
    }

    /**
     * Ignores maxLength for the text itself, because setTextHeaderBar does not use its count
     * argument. This only sets the current title again.
     */
    override fun setMaxLength(maxLength: Int) {
        headerBar?.titleText?.let {
            setTextHeaderBar(it, maxLength)
        }
    }

    /**
     * inflateMenu must come first. updateMeetingMenu(-1) fills item 0 and the arrow layout fills
     * item 1, and both are reached with getItem by index.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        super.setupHeaderBar(headerBar)
        headerBar.setMaxLines(1, TextUtils.TruncateAt.END)
        if (!presenter.getCurrentGroup().medicalOfficeName.isNullOrEmpty()) {
            headerBar.setMaxLines(1, TextUtils.TruncateAt.END)
        }
        // Opening the member panel from the title always hides the setting panel first, so both
        // are never open together.
        headerBar.setOnClickTitle {
            settingView.hide()
            memberView.toggle()
        }
        headerBar.inflateMenu(R.menu.group_article_list)
        // Passing -1 forces the meeting item to be inflated whatever the current type is.
        updateMeetingMenu(-1)
        inflateMenuLayout(headerBar, 1, R.layout.view_menu_arrow_close)
        headerBar.setMenuActionClickListener(1) {
            // Settings load only when the panel is about to open from hidden and no load has been
            // done yet. Closing the panel never triggers it.
            if (!settingView.isVisibleState() && !initialLoadDone) {
                initialLoadDone = true
                presenter.loadSettingInfo()
            }
            memberView.hide()
            settingView.toggleVisibility()
            // For office groups the lower part of the setting panel is hidden again after each
            // toggle.
            if (presenter.getCurrentGroup().isOfficeGroup) {
                settingView.hideBelowViews()
            }
        }
        arrowCloseImage = headerBar.menu.getItem(1).actionView?.findViewById(R.id.imv_arrow_close)
        updateHeaderBarIfNeeded(headerBar)

    }

    override val toolbarTitle: String get() {
        return ""
    }

    /**
     * The unseen badge stays on if either the like flag is true or the presenter still counts
     * unseen articles.
     */
    override fun showLiked(like: Boolean) {
        settingView.hasUnseenArticle = like || presenter.getUnseenCount() > 0
    }

    /**
     * The setting panel badge follows the unseen count alone. The toolbar badge follows busy.
     */
    override fun setBusy(busy: Boolean) {
        settingView.hasUnseenArticle = presenter.getUnseenCount() > 0
        headerBar?.setHasUnseenArticle(busy)
    }

    override fun showGroupInfo(group: Group) {
        startActivity(EditOuterGroupActivity.newEditIntent(context, group.id!!))
    }

    /**
     * Does nothing until memberView has an adapter, which setupRecyclerView assigns. Members are
     * sorted with the stable sortedBy, ascending by accountLock.
     */
    override fun showMembers(members: List<Member>) {
        if (memberView.isAdapterSet()) {
            memberView.memberAdapter.replaceItems(members.sortedBy { member -> member.accountLock })
        }
    }

    override fun showTitle(title: String) {
        // The callback given to showAlert reloads the first article page of the current group.
        // Nothing happens if the group has no id.
        showAlert(1, title, {
            getGroupId()?.let { groupId ->
                presenter.loadArticles(groupId, false)
            }
        }, null)
    }

    override fun showGroup(group: Group) {
        val intent = EditHandlingGroupActivity.newEditIntent(context, group)
        // Request 111. An OK result finishes the host activity in onActivityResult.
        startActivityForResult(intent, 111)
    }

    override fun showGroupDetail(group: Group) {
        val intent = EditInnerGroupActivity.newEditIntent(context, group.id!!, group.deptGroupFlag)
        startActivity(intent)
    }

    /**
     * Checks the network before opening. Confirming the dialog calls presenter.leaveGroup; the
     * setting panel's leave action uses this method.
     */
    private fun showCreateArticleDialog() {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }
        context?.let { ctx ->
            CommonAlertDialog(ctx, 2)
                .setContentRes(R.string.AP3003_LBL_7)
                .setYesListener { dialog ->
                    dialog.dismiss()
                    presenter.leaveGroup()
                }
                .show()
        }
    }

    override fun showCount(count: Int) {
        updateMeetingMenu(count)
    }

    /**
     * After 300 ms it passes 2, which is RecyclerView.SCROLL_STATE_SETTLING, so a banner that is
     * showing slides away. Then it jumps to the top. rvContent must still exist when the delayed
     * call runs.
     */
    override fun showEmptyView() {
        rvContent?.postDelayed({
            hideNewArticleButton(2)
            rvContent?.scrollToPosition(0)
        }, 300)
    }

    override fun showMessage3(message: String) {
        memberView.setDescription(message)
    }

    /**
     * Switches from the empty or loading state to the list, then scrolls to the top through
     * showEmptyView.
     */
    override fun refreshArticles() {
        llLoading?.visibility = View.GONE
        tvNoArticle.visibility = View.GONE
        tvNoGroupName?.setVisible(false)
        rvContent?.visibility = View.VISIBLE
        showEmptyView()
    }

    /**
     * Ignores the three flags and only sets the setting panel layout.
     */
    override fun setButtonsEnabled(newEnabled: Boolean, pinEnabled: Boolean, leaveEnabled: Boolean) {
        settingView.layoutResource = R.layout.view_layout_setting_common_group

    }


    override fun showArticleDetail(content: Article,
                                   group: Group,
                                   joinedUser: Member,
                                   unseen: Int) {
        // Marks the article seen before the detail screen opens. The detail receives the article
        // object and the presenter's meeting type.
        presenter.markArticleSeen(content.id)
        startActivity(GroupArticleDetailActivity.newInstance(this.context,
            group.id!!,
            content.id!!,
            null,
            meetingType = presenter.getMeetingType(),
            content = content))
    }

    /**
     * dy values 0 and 3 schedule the fab to slide back after 300 ms. Any other value cancels a
     * pending show and slides the fab right by width + fabOffset. For example, a 150 px fab with a
     * 40 px offset moves to 190 px. Continued scrolling within 300 ms keeps the fab hidden, since
     * each call removes the pending runnable.
     */
    private fun updateFabAnimation(dy: Int) {
        if (dy == 0 || dy == 3) {
            handler.postDelayed(fabShowRunnable, 300)
        } else {
            handler.removeCallbacks(fabShowRunnable)
            fabCreate?.let { fab ->
                fab.post {
                    fab.animate().translationX(fab.width + fabOffset)
                        .setInterpolator(FastOutSlowInInterpolator())
                        .setDuration(300).withLayer()
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animator: Animator) {}

                            override fun onAnimationEnd(animator: Animator) {
                                fabCreate?.applyBackground()
                            }

                            override fun onAnimationCancel(animator: Animator) {
                                fabCreate?.applyBackground()
                            }

                            override fun onAnimationStart(animator: Animator) {}
                        }).start()
                }
            }
        }
    }

    /**
     * Must run after the presenter is attached, since it reads the member, group and contents list
     * from it. It ends by binding fabCreate with !!, so the layout must contain the fab.
     */
    override fun setupRecyclerView(view: View) {
        super.setupRecyclerView(view)
        rvContent?.let { recyclerView ->
            dialogHelper = (recyclerView.addScrollListener({
                presenter.isLoading = false
            }, { dy ->
                if (recyclerView.childCount > 0) {
                    updateFabAnimation(dy)
                    updateContents(dy)
                    hideNewArticleButton(dy)
                }
            }))
            adapter = GroupContentAdapter(
                recyclerView.context,
                presenter.isInsideOrOfficial(),
                presenter,
                presenter.getCurrentMember().userData,
                presenter.contentsList)
            recyclerView.adapter = adapter
        }
        fabCreate?.setOnClickListener {
            settingView.hide()
            openPostArticle(presenter.getCurrentGroup())
        }
        // Starts the banner 110 dp above its place. showContentChanged slides it down and
        // hideNewArticleButton slides it back.
        btnNewArticle.translationY = -DimenConverter.dpToPx(110f)
        btnNewArticle.setOnClickListener {
            // A tap scrolls to the top and dismisses the banner unless the list exists and is
            // empty.
            if (rvContent == null || rvContent?.childCount != 0) {
                showEmptyView()
            }
        }

        settingView.apply {
            onRender = {
                animateBtnPin(it)
            }
            // Tapping outside toggles the panel, so it reopens if it was hidden.
            onClickOutsideListener = {
                if (settingView.isVisibleState()) {
                    settingView.hide()
                } else {
                    settingView.show()
                }
            }
            onClickEditGroupListener = {
                this@GroupArticleListFragment.openEditGroupView()
            }
            onClickSettingAlarmListener = {
                openNotificationSettings()
            }
            onClickAttachmentListener = {
                openAttachedFiles()
            }
            onClickListMemberListener = {
                openMemberView()
            }
            onClickLeaveGroupListener = {
                showCreateArticleDialog()
            }
            onClickSeenListener = {
                presenter.markAllSeen()
            }
            // Keeps the arrow and btnPin in step with the panel: arrow up and pin visible while
            // shown, arrow down and pin hidden otherwise.
            onVisibilityChangedListener = { show ->
                if (show) {
                    arrowCloseImage?.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_arrow_up_orange_bar_menu))
                } else {
                    arrowCloseImage?.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.ic_arrow_down_orange_bar_menu))
                }
                btnPin?.setVisible(show)
            }
            // Changes the shared current group object in place, setting its name and pharmacy
            // office id, before passing it to the QR screen. Later readers of getCurrentGroup see
            // those values.
            onClickRenderQRCodeListener = {
                val group = presenter.getCurrentGroup()
                group.name = presenter.buildGroupDisplayName()
                group.pharmacyOfficeId = presenter.getPharmacyOfficeId()
                startActivity(QRCodeActivity.createIntent(context, group))
            }
        }

        memberView.apply {
            // A member tap goes straight to the presenter.
            memberAdapter = MemberAdapter(context, (presenter::onClickMember))
            setOnClickNextListener {
                openMemberView()
            }
            setOnClickOutsideListener { this.hide() }
        }

        fabShowRunnable.weakFab = WeakReference(fabCreate!!)
    }

    fun openMemberView() {
        startActivity(JoinMemberListActivity.createGroupIntent(context, presenter.getCurrentGroup()))
    }

    private fun openAttachedFiles() {
        // The group id must be non-null. With no context, startActivity receives null.
        startActivity(context?.let {
            AttachedFilesActivity.createIntent(it,
                2,
                presenter.getCurrentGroup().id!!)
        })
    }

    /**
     * Blocked without network, like the leave dialog.
     */
    private fun openNotificationSettings() {
        if (!isNetworkAvailable()) {
            showDialogNoInternet()
            return
        }
        startActivity(SettingGroupNotificationActivity.createIntent(context,
            presenter.getOfficeUserId(),
            presenter.getCurrentGroup().id!!))
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showGroupArticleList(this)
    }

    private fun openEditGroupView() {
        presenter.onClickEditGroup()
    }

    /**
     * Confirmation before deleting. Only the yes button passes count and id on to
     * presenter.deleteArticle. The cancel button just dismisses the dialog.
     */
    override fun setTitleWithCount(count: Int, id: String) {
        activity?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.AP2011_SCHEDULE_CONFIRM_DELETE)
                .setYesLabelRes(R.string.COMMON_BTN_OK)
                .setCancelLabelRes(R.string.COMMON_BTN_NO)
                .setYesListener { dialog ->
                    dialog.dismiss()
                    presenter.deleteArticle(count, id)
                }
                .setCancelListener { dialog -> dialog.dismiss() }
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 4121 reads the post screen's static fields. Strings are rebuilt from their char
        // arrays and the lists are copied, so the post keeps its values after the statics are
        // nulled below. selectedUsers and draftAttachments must be non-null here.
        if (requestCode == 4121 && resultCode == Activity.RESULT_OK) {
            presenter.postContents(String((PostGroupArticleActivity.accountName ?: "").toCharArray()),
                String((PostGroupArticleActivity.keySearch ?: "").toCharArray()),
                ArrayList(PostGroupArticleActivity.selectedUsers!!),
                ArrayList(PostGroupArticleActivity.draftAttachments!!),
                true, String((PostGroupArticleActivity.groupId ?: "").toCharArray()),
                PostGroupArticleActivity.article)
            PostGroupArticleActivity.accountName = null
            PostGroupArticleActivity.keySearch = null
            PostGroupArticleActivity.selectedUsers = null
            PostGroupArticleActivity.draftAttachments = null
            PostGroupArticleActivity.groupId = null
            // The review counter key and the shown flag are both prefixed with the office user id,
            // so each account counts separately.
            val officeUserId = presenter.getCurrentMember().userData.officeUserId
            val key = officeUserId + "prefs_review_count"
            context?.let {
                // Show the review prompt after a short delay once the post count allows it
                if (ReviewHelper.countToRequestReview(it, key)) {
                    // The pending prompt is dropped in onDestroy. The dialog can open 3 s
                    // later, using the captured context, while the activity is not finishing.
                    handler.postDelayed({
                        if (activity?.isFinishing == false) {
                            ReviewDialog(it).show()
                            it.setBooleanPref(officeUserId + "prefs_is_showed_review", true)
                        }
                    }, 3000)
                }
            }
        }
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
        // Request 4131 refreshes the screen locally only when the post was an article and a survey
        // and not a schedule. Every other combination reloads the first page from the presenter.
        if (requestCode == 4131 && resultCode == Activity.RESULT_OK) {
            if (PostGroupArticleActivity.article && !PostGroupArticleActivity.schedule
                && PostGroupArticleActivity.survey) {
                refreshArticles()
            } else {
                getGroupId()?.let { groupId ->
                    presenter.loadArticles(groupId, false)
                }
            }
        }
    }

    fun getGroupId(): String? {
        return presenter.getCurrentGroup().id
    }

    /**
     * The order matters. The presenter is attached and restored from the host activity's extras
     * before loadGroup, so its callbacks can reach this view. The event bus is registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenter.restoreFromBundle(this.activity?.intent?.extras)
        presenter.loadGroup()
        registerEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP3103 \u30b0\u30eb\u30fc\u30d7\u8a18\u4e8b\u4e00\u89a7")
        presenter.initGroupView()
        // The loading view shows until hideLoadingView, refreshArticles or showNoArticle replaces
        // it.
        llLoading?.visibility = View.VISIBLE
    }

    /**
     * Meeting types 0 to 5 each set their own icon, label, text color and background. Any other
     * value clears the icon, label and background. Without a context, nothing changes.
     */
    fun applyMeetingMenuStyle() {
        context?.let {
            when (presenter.getMeetingType()) {
                0 -> {
                    menuIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_wm_blue
                        )
                    )
                    menuTitle?.setTextColor(it.resources.getColor(R.color.color_web_dr))
                    menuTitle?.text = it.resources.getText(R.string.menu_webmeeting_label)
                    menuBackground?.background =
                        ContextCompat.getDrawable(it, R.drawable.background_wm_menu)
                }
                1 -> {
                    menuIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_zoom_meeting
                        )
                    )
                    menuTitle?.setTextColor(it.resources.getColor(R.color.color_zoom))
                    menuTitle?.text = it.resources.getText(R.string.menu_zoom_label)
                    menuBackground?.background =
                        ContextCompat.getDrawable(it, R.drawable.background_zoom_menu)
                }
                2 -> {
                    menuIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_team_meeting
                        )
                    )
                    menuTitle?.setTextColor(it.resources.getColor(R.color.color_team))
                    menuTitle?.text = it.resources.getText(R.string.menu_team_label)
                    menuBackground?.background =
                        ContextCompat.getDrawable(it, R.drawable.background_team_menu)
                }
                3 -> {
                    menuIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_cisco_meetings
                        )
                    )
                    menuTitle?.setTextColor(it.resources.getColor(R.color.black))
                    menuTitle?.text = it.resources.getText(R.string.menu_cisco_label)
                    menuBackground?.background =
                        ContextCompat.getDrawable(it, R.drawable.background_cisco_menu)
                }
                4 -> {
                    menuIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_skype_meeting
                        )
                    )
                    menuTitle?.setTextColor(it.resources.getColor(R.color.color_skype))
                    menuTitle?.text = it.resources.getText(R.string.menu_skype_label)
                    menuBackground?.background =
                        ContextCompat.getDrawable(it, R.drawable.background_skype_menu)
                }
                5 -> {
                    menuIcon?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_meet_meeting
                        )
                    )
                    menuTitle?.setTextColor(it.resources.getColor(R.color.black))
                    menuTitle?.text = it.resources.getText(R.string.menu_meet_label)
                    menuBackground?.background =
                        ContextCompat.getDrawable(it, R.drawable.background_meet_menu)
                }
                else -> {
                    menuIcon?.setImageDrawable(null)
                    menuTitle?.text = ""
                    menuBackground?.background = null
                }
            }
        }
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        // Passing null removes every pending runnable on this handler, including the fab show and
        // the delayed review prompt.
        handler.removeCallbacksAndMessages(null)
        btnPin?.disposeClicks()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first.
        presenter.checkPendingComment()
    }

    override fun showPosition(newIndex: Int) {
        // The payload lets the adapter update only the latest comment part of that row.
        adapter?.notifyItemChanged(newIndex, "KEY_LATEST_COMMENT")
    }

    /**
     * Opens the detail screen only when the presenter holds an article id, the notification id is
     * not "GR003", and that article is in the page just delivered. Otherwise the page is only
     * shown.
     */
    override fun showContentPage(contents: List<Contents>, unseen: Int) {
        super.showContentPage(contents, unseen)
        val openedContent: Contents?
        if (presenter.getArticleId() != null && "GR003" != presenter.getNotificationId()) {
            openedContent = contents.find { contentList ->
                contentList.id.equals(presenter.getArticleId())
            }
            if (openedContent != null) {
                startActivity(GroupArticleDetailActivity.newInstance(this.context,
                    presenter.getCurrentGroup().id!!,
                    presenter.getArticleId()!!,
                    presenter.getCommentId(),
                    presenter.getCurrentGroup().type,
                    meetingType = presenter.getMeetingType(),
                    content = openedContent))
            }
        }
    }

    override fun showContentChanged(content: Contents, startLoading: Int) {
        tvNoArticle.visibility = View.GONE
        tvNoGroupName?.setVisible(false)
        rvContent?.visibility = View.VISIBLE

        // Content sent to medical staff is shown only when its contributor office equals the
        // logged-in user's office. With no login user the ids differ, so it is hidden.
        if (content.sendToMedicalStaff) {
            if ((content as Article).contributorOfficeId == AppEnvironment.getApplication().getLoginUser()?.officeId) {
                content.isShowContent = true
            } else {
                content.isShowContent = false
            }
        }

        super.showContentChanged(content, startLoading)
        // Slides the banner in when it is not already shown and either the first row is at the top
        // with no room to scroll up, or the list can scroll up. For example, a list resting at row
        // 0 shows it, and so does one scrolled down. It stays hidden only when the list cannot
        // scroll up and row 0 is not first visible.
        if (shouldShowNewArticleButton()) {
            var atFirstPosition: Boolean = false
            val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition()
            if (firstVisiblePosition != null && firstVisiblePosition == 0) {
                atFirstPosition = !ViewCompat.canScrollVertically(rvContent, -1)
            }
            val isAtLeastScroll = ViewCompat.canScrollVertically(rvContent, -1)
            if (atFirstPosition || isAtLeastScroll) {
                btnNewArticleHidden = true
                btnNewArticle.animate()
                    .translationY(0f)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(300).start()
            }
        }
    }

    /**
     * Seen state is recalculated only for dy 0 or 3, the same values that bring the fab back.
     */
    private fun updateContents(dy: Int) {
        if (dy == 0 || dy == 3) {
            triggerCalculateSeenState()
        }
    }

    /**
     * Acts only while the banner is shown and dy equals SCROLL_STATE_DRAGGING or
     * SCROLL_STATE_SETTLING. It clears the flag before animating, so repeated calls start one
     * animation.
     */
    private fun hideNewArticleButton(dy: Int) {
        if (btnNewArticleHidden &&
            (dy == RecyclerView.SCROLL_STATE_DRAGGING || dy == RecyclerView.SCROLL_STATE_SETTLING)) {
            btnNewArticleHidden = false
            btnNewArticle.animate().translationY(-DimenConverter.dpToPx(110f))
                .setInterpolator(FastOutSlowInInterpolator())
                .setDuration(300).start()
        }
    }

    /**
     * Opens the detail only for a non-null event with isOpenDetail set. groupId and articleId must
     * then be non-null.
     */
    override fun showFeed(articleListEvent: ArticleListEvent?) {
        if (articleListEvent == null || !articleListEvent.isOpenDetail) {
            return
        }
        startActivity(GroupArticleDetailActivity.newInstance(this.context,
            articleListEvent.groupId!!,
            articleListEvent.articleId!!,
            articleListEvent.commentId,
            presenter.getCurrentGroup().type,
            meetingType = presenter.getMeetingType()))
    }

    /**
     * EventBus's default POSTING mode runs this on the poster's thread. Events missing a group or
     * article id are dropped. A comment id routes to presenter.deleteComment, otherwise to
     * loadArticleDetail.
     */
    @Subscribe
    fun onOpenArticleFromListEvent(articleListEvent: ArticleListEvent) {
        if (articleListEvent.groupId == null || articleListEvent.articleId == null) {
            return
        }
        if (articleListEvent.commentId != null) {
            presenter.deleteComment(articleListEvent.articleId!!, articleListEvent.commentId!!, articleListEvent)
        } else {
            presenter.loadArticleDetail(articleListEvent.groupId!!, articleListEvent.articleId!!, articleListEvent)
        }
    }

    @Subscribe
    fun onGroupMetadataChangedEvent(event: ChangedMetadataGroupEvent) {
        activity?.finish()
    }

    /**
     * Only events with source 1 change this screen's meeting menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMeetingSetting(event: MeetingUrlSelectedEvent) {
        if (event.source == 1) {
            updateMeetingMenu(event.meetingType)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSurveyAnswerChoiceChanged(event: GenericFlag) {
        // Marks the adapter as having a survey answer change that is not yet sent.
        adapter?.surveyPending = true
    }

    /**
     * Re-inflates item 0 when eventType is -1 or when "eventType is 0" differs from "current type
     * is 0". For example, current 1 and event 0 inflates the 0-specific layout. Current 2 and
     * event 3 keeps the layout and only restyles it. Either way the presenter gets eventType and
     * the style is applied again.
     */
    fun updateMeetingMenu(eventType: Int) {
        if ((if (eventType == 0) 1 else 0) != (if (presenter.getMeetingType() == 0) 1 else 0)
            || eventType == -1) {
            if (eventType == 0) {
                headerBar?.let { inflateMenuLayout(it, 0, R.layout.view_menu_wm_dr) }
            } else {
                headerBar?.let { inflateMenuLayout(it, 0, R.layout.view_menu_wm) }
            }
            menuIcon = headerBar?.menu?.getItem(0)?.actionView?.findViewById(R.id.imv_wm)
            menuTitle = headerBar?.menu?.getItem(0)?.actionView?.findViewById(R.id.title_wm)
            menuBackground =
                headerBar?.menu?.getItem(0)?.actionView?.findViewById(R.id.background_wm)
            // Request 2104. Nothing opens when the group has no id or the fragment has no context.
            headerBar?.setMenuActionClickListener(0) {
                val groupId = presenter.getCurrentGroup().id
                if (groupId != null) {
                    context?.let {
                        val intent = SelectWebMeetingUrlActivity.createGroupIntent(it,
                            groupId,
                            presenter.buildWMRoomRequest())
                        startActivityForResult(intent, 2104)
                    }
                }

            }
        }
        // With -1 from setupHeaderBar the presenter receives -1. If it then reports a type outside
        // 0 to 5, applyMeetingMenuStyle clears the item.
        presenter.setMeetingType(eventType)
        applyMeetingMenuStyle()
    }

    override fun setTextHeaderBar(title: String, count: Int) {
        // Uses only title; count is not read.
        headerBar?.setTitle(AppEnvironment.getApplication().getSubString(title, false))
    }

    override fun hideLoadingView() {
        llLoading?.visibility = View.GONE
        rvContent?.visibility = View.VISIBLE
        tvNoArticle.visibility = View.GONE
        tvNoGroupName?.setVisible(false)
    }

    override fun scrollToTop() {
        rvContent?.scrollToPosition(0)
    }

    /** The new-article button slides in only while it is not shown already. */
    private fun shouldShowNewArticleButton() = !btnNewArticleHidden

    /**
     * The no-group-name label shows only when the group has a non-empty medicalOfficeName.
     */
    fun showNoArticle() {
        tvNoArticle.visibility = View.VISIBLE
        rvContent?.visibility = View.GONE
        llLoading?.visibility = View.GONE
        tvNoGroupName?.setVisible(!presenter.getCurrentGroup().medicalOfficeName.isNullOrEmpty())
    }

    companion object {
    }

}
