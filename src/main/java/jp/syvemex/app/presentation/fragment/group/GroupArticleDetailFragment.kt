package jp.syvemex.app.presentation.fragment.group

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.approve.ArticleDetailPresenter
import app.di.FragmentNavigator
import app.group.adapter.GroupDetailAdapter
import app.group.adapter.MemberListAdapter
import app.util.AppEnvironment
import app.util.AttachmentUtils
import callback.GroupContentView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.presentation.fragment.BaseGroupArticleFragment
import jp.syvemex.app.presentation.fragment.common.TimerBottomSheetFragment
import jp.syvemex.app.presentation.widget.GroupActionButton
import jp.syvemex.app.presentation.widget.ImagePreviewView
import jp.syvemex.app.presentation.widget.SettingView
import jp.syvemex.app.presentation.widget.ToUserViewHorizontal
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberView
import jp.syvemex.app.presentation.widget.richtext.RichEditor
import org.json.JSONArray
import richtext.color.RichTextColorAdapter

/**
 * One article of a group with its comments (GroupArticleDetailActivity). The article and the group
 * come from the host's intent extras; the member row lists the users the article is addressed to.
 * The format bar applies its styles to the comment editor.
 */
class GroupArticleDetailFragment : BaseGroupArticleFragment<ArticleDetailPresenter, GroupContentView>(), TimerBottomSheetFragment.Listener {

    override lateinit var presenter: ArticleDetailPresenter

    @JvmField var btnToUser: GroupActionButton? = null
    @JvmField var btnCamera: GroupActionButton? = null
    @JvmField var btnTimer: GroupActionButton? = null
    @JvmField var etContentComment: RichEditor? = null
    @JvmField var btnPostComment: Button? = null
    @JvmField var btnTemplate: GroupActionButton? = null
    @JvmField var previewImageView: ImagePreviewView? = null
    @JvmField var attachFiles: RecyclerView? = null
    @JvmField var layoutToUser: View? = null
    @JvmField var toUserView: ToUserViewHorizontal? = null
    @JvmField var memberView: ListMemberView<Member>? = null
    @JvmField var settingView: SettingView? = null
    @JvmField var llnAction: LinearLayout? = null
    @JvmField var rlPostComment: View? = null
    @JvmField var viewLine: View? = null
    @JvmField var layoutRichText: View? = null
    @JvmField var btnFormatBold: ImageButton? = null
    @JvmField var btnFormatItalic: ImageButton? = null
    @JvmField var btnFormatUnderline: ImageButton? = null
    @JvmField var btnFormatStrikeThrough: ImageButton? = null
    @JvmField var btnFormatBullet: ImageButton? = null
    @JvmField var btnFormatTextColor: ImageButton? = null
    @JvmField var btnFormatLink: ImageButton? = null
    @JvmField var btnTextAI: GroupActionButton? = null
    @JvmField var btnSpeechInput: GroupActionButton? = null
    @JvmField var btnRichTextTool: GroupActionButton? = null

    private var textColorIndex = -1

    override val toolbarTitle: String
        get() = getString(R.string.group_article_detail_title)

    override val layoutResId: Int
        get() = R.layout.fragment_group_article_detail

    override fun inject(navigator: FragmentNavigator) {
        navigator.showGroupArticleDetail(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenter.restoreState(activity?.intent?.extras)
        presenter.loadGroups()
        initMultiPhotoPicker(onSelected = this::handlePreview)
        initSingleVideoPicker(this::handleVideo)
    }

    override fun setupRecyclerView(view: View) {
        super.setupRecyclerView(view)
        rvContent?.let { recyclerView ->
            adapter = GroupDetailAdapter(
                recyclerView.context,
                AppEnvironment.application.getLoginUser() ?: User(),
                presenter.isInsideOrOfficialGroup(),
                presenter,
                presenter.contentsList,
                false)
            recyclerView.adapter = adapter
        }
        memberView?.apply {
            memberAdapter = MemberListAdapter(context, presenter::onClickMember)
            setOnClickOutsideListener { hide() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnRichTextTool?.setOnClickListener { showFormatBar(true) }
        btnPostComment?.setOnClickListener { postComment() }
        btnCamera?.setOnClickListener { showAttachMediaDialog() }
        // the timer: the comment is sent now, to be posted at the time picked in the timer sheet
        btnTimer?.setOnClickListener {
            TimerBottomSheetFragment.newInstance({ onTimerSelected(this) }).show(childFragmentManager, "TimerBottomSheetFragment")
        }
    }

    /** The time picked in a timer sheet that the system made anew. */
    override fun onTimerSelected(time: String) = postComment(time)

    /** The editor's text and HTML, with the strip's files, become a comment on the article (at [postTime] when given); the editor and the strip are emptied. */
    private fun postComment(postTime: String? = null) {
        val editor = etContentComment ?: return
        editor.evaluateJavascript("JSON.stringify([document.body.innerText, document.body.firstElementChild.innerHTML])") { json ->
            val values = runCatching { JSONArray(JSONArray("[$json]").getString(0)) }.getOrNull()
            val text = values?.optString(0)?.trim().orEmpty()
            if (text.isEmpty()) return@evaluateJavascript
            val files = previewImageView?.getCurrentUri().orEmpty().map { AttachmentUtils.buildAttachment(requireContext(), it) }
            presenter.postContents(text, values?.optString(1).orEmpty(), emptyList(), files, false, postTime, false)
            editor.evaluateJavascript("document.body.firstElementChild.innerHTML = ''", null)
            previewImageView?.clearImages()
        }
    }

    /** The group id of the article, once the host's extras are read. */
    fun getGroupId(): String? = presenter.groupId

    fun handlePreview(uris: List<Uri>) {
        previewImageView?.setImageUri(uris)
    }

    fun handleVideo(uri: Uri) {
        previewImageView?.addImage(uri, true)
    }

    override fun showContents(listContent: List<Contents>, shouldDisableOld: Boolean, isFirst2: Boolean) {
        super.showContents(listContent, shouldDisableOld, isFirst2)
        memberView?.takeIf { it.isAdapterSet() }?.memberAdapter?.replaceItems(presenter.members)
        toUserView?.setData(presenter.members.map { it.userData })
        // What the reader sees once the list is laid out counts as read.
        rvContent?.post { triggerCalculateSeenState() }
    }

    private fun showFormatBar(show: Boolean) {
        layoutRichText?.visibility = if (show) View.VISIBLE else View.GONE
        llnAction?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** Runs a document.execCommand on the comment editor's editable page. */
    private fun format(command: String, value: String? = null) {
        val arg = value?.let { ", false, '${it.replace("'", "\\'")}'" } ?: ""
        etContentComment?.evaluateJavascript("document.execCommand('$command'$arg)", null)
    }

    fun onBtnFormatBold() = format("bold")

    fun onBtnFormatItalic() = format("italic")

    fun onBtnFormatUnderline() = format("underline")

    fun onBtnFormatStrikeThrough() = format("strikeThrough")

    fun onBtnFormatFormatBullet() = format("insertUnorderedList")

    fun onBtnFormatTextColor() {
        val anchor = btnFormatTextColor ?: return
        RichTextColorAdapter.showColorPopup(anchor.context, anchor, textColorIndex, { color, position ->
            textColorIndex = position
            format("foreColor", color)
        }, {})
    }

    /** The selected text, a web address, becomes a link to itself. */
    fun onBtnFormatLink() {
        etContentComment?.evaluateJavascript(
            "document.execCommand('createLink', false, window.getSelection().toString())", null)
    }

    fun onBtnbtnCloseFormat() = showFormatBar(false)

    /** A comment's editor opens under 4123 (showDetails: not an article); its result is applied as an edit's. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        super.onActivityResult(if (requestCode == 4123) 4122 else requestCode, resultCode, data)

    // This screen has no unseen-article mark or meeting count.
    override fun showCount(count: Int) {}

    override fun showLiked(isLiked: Boolean) {}

    override fun showTitle(title: String) {
        headerBar?.setupTitle(title)
    }
}
