package jp.syvemex.app.presentation.fragment.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.approve.PostArticlePresenter
import app.di.FragmentNavigator
import app.functional.Pair2
import app.util.AttachmentUtils
import app.view.group.EditPostView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.activity.group.PostGroupArticleActivity
import jp.syvemex.app.presentation.activity.group.SelectToActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.fragment.common.TimerBottomSheetFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.GroupActionButton
import jp.syvemex.app.presentation.widget.ImagePreviewView
import jp.syvemex.app.presentation.widget.ToUserView
import jp.syvemex.app.presentation.widget.richtext.RichEditor
import org.json.JSONArray
import org.json.JSONObject
import richtext.color.RichTextColorAdapter

/**
 * The post editor of a group (PostGroupArticleActivity): a new article, or an article, comment or
 * scheduled post being edited. What is written goes back to the opening screen through
 * PostGroupArticleActivity's companion fields and RESULT_OK.
 */
class PostGroupArticleFragment : BaseFragment(), EditPostView, TimerBottomSheetFragment.Listener {

    lateinit var presenter: PostArticlePresenter

    @JvmField var toUserView: ToUserView? = null
    @JvmField var edtCompose: RichEditor? = null
    @JvmField var imagePreview: ImagePreviewView? = null
    @JvmField var attachedFiles: RecyclerView? = null
    @JvmField var btnCamera: GroupActionButton? = null
    @JvmField var btnToUser: GroupActionButton? = null
    @JvmField var btnSpeechInput: GroupActionButton? = null
    @JvmField var btnTextAI: GroupActionButton? = null
    @JvmField var btnRichTextTool: GroupActionButton? = null
    @JvmField var btnTemplate: GroupActionButton? = null
    @JvmField var layoutRichText: View? = null
    @JvmField var layoutAction: View? = null
    @JvmField var btnFormatBold: ImageButton? = null
    @JvmField var btnFormatItalic: ImageButton? = null
    @JvmField var btnFormatUnderline: ImageButton? = null
    @JvmField var btnFormatStrikeThrough: ImageButton? = null
    @JvmField var btnFormatBullet: ImageButton? = null
    @JvmField var btnFormatTextColor: ImageButton? = null
    @JvmField var btnFormatLink: ImageButton? = null

    /** The editor's plain text and its HTML, as last read from the page. */
    private var draftText = ""
    private var draftHtml = ""
    private var textColorIndex = -1

    override fun inject(navigator: FragmentNavigator) {
        navigator.showPostGroupArticle(this)
    }

    /** The time picked in a timer sheet that the system made anew. */
    override fun onTimerSelected(time: String) = presenter.setScheduleTime(time)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMultiPhotoPicker(onSelected = this::handlePreview)
        initSingleVideoPicker(this::handleVideo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_post_group_article)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        btnToUser?.setOnClickListener { presenter.openUserSelection() }
        btnRichTextTool?.setOnClickListener { showFormatBar(true) }
        btnCamera?.setOnClickListener { showAttachMediaDialog() }
        imagePreview?.setOnRemoveClickListener { _, uri, attachment -> presenter.removeAttachment(uri, attachment); false }
        // the AI dialog's answer goes into the editor where the cursor is
        btnTextAI?.setOnClickListener {
            TextAIInputDialog().apply { onExport = { format("insertHTML", it) } }.show(childFragmentManager, "TextAIInputDialog")
        }
        // the timer button: the post goes out at the time picked in the timer sheet
        view.findViewById<View>(R.id.btn_timer)?.setOnClickListener {
            TimerBottomSheetFragment.newInstance({ onTimerSelected(this) }).show(childFragmentManager, "TimerBottomSheetFragment")
        }
        // each change of the text saves the draft (the presenter waits for a pause in typing)
        edtCompose?.addJavascriptInterface(DraftInput(), "draft")
        presenter.initFromArguments(
            activity?.intent?.extras,
            PostGroupArticleActivity.draftId,
            PostGroupArticleActivity.text,
            PostGroupArticleActivity.formattedText,
            PostGroupArticleActivity.users,
            PostGroupArticleActivity.attachments
        )
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.p4e_post_article_title)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { screenBack() }
        headerBar.menu.add(R.string.p4e_post).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        headerBar.setMenuActionClickListener(0) { readDraft { presenter.submitArticle(draftText, draftHtml) } }
    }

    /** Reads the editor's text and HTML from its page, then runs [then]. */
    private fun readDraft(then: () -> Unit) {
        val editor = edtCompose ?: return then()
        editor.evaluateJavascript("JSON.stringify([document.body.innerText, document.body.firstElementChild.innerHTML])") { json ->
            val values = runCatching { JSONArray(JSONArray("[$json]").getString(0)) }.getOrNull()
            draftText = values?.optString(0)?.trim() ?: ""
            draftHtml = values?.optString(1) ?: ""
            then()
        }
    }

    private fun showEditorText(html: String) {
        edtCompose?.loadDataWithBaseURL(null,
            "<html><body><div contenteditable=\"true\" oninput=\"draft.onInput()\" style=\"min-height:100%\">$html</div></body></html>",
            "text/html", "UTF-8", null)
    }

    /** Called by the editor's page on each input. */
    inner class DraftInput {
        @JavascriptInterface
        fun onInput() {
            edtCompose?.post { readDraft { presenter.refreshTimestamps() } }
        }
    }

    private fun showFormatBar(show: Boolean) {
        layoutRichText?.visibility = if (show) View.VISIBLE else View.GONE
        layoutAction?.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun format(command: String, value: String? = null) {
        // JSONObject.quote also escapes every "/", which a JS string does not need.
        val arg = value?.let { ", false, ${JSONObject.quote(it).replace("\\/", "/")}" } ?: ""
        edtCompose?.evaluateJavascript("document.execCommand('$command'$arg)", null)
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
        edtCompose?.evaluateJavascript(
            "document.execCommand('createLink', false, window.getSelection().toString())", null)
    }

    fun onBtnbtnCloseFormat() = showFormatBar(false)

    /** Picked photos join the post's attachments, which are uploaded to the group's storage when it is sent. */
    fun handlePreview(uris: List<Uri>) {
        imagePreview?.addImages(*uris.toTypedArray())
        presenter.addAttachments(*uris.map { AttachmentUtils.buildAttachment(requireContext(), it) }.toTypedArray())
    }

    fun handleVideo(uri: Uri) {
        imagePreview?.addImage(uri, true)
        presenter.addAttachments(AttachmentUtils.buildAttachment(requireContext(), uri))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_TO && resultCode == Activity.RESULT_OK) {
            SelectToActivity.users?.let {
                presenter.setSelectedUsers(it, activity?.intent?.extras?.getBoolean("KEY_IS_SCHEDULE") == true)
            }
        }
    }

    private fun alert(message: CharSequence, onYes: (() -> Unit)? = null) {
        val ctx = context ?: return
        CommonAlertDialog(ctx, if (onYes == null) 1 else 2)
            .setContentText(message)
            .setYesListener { dialog ->
                dialog.dismiss()
                onYes?.invoke()
            }
            .show()
    }

    /** Hands what was written back to the opening screen and closes. */
    private fun finishWithResult() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun getDraftPair(): Pair2<String, String> = Pair2(draftText, draftHtml)

    override fun showUsers(users: List<User>?, totalCount: Int) {
        if (users == null) toUserView?.clearUsers() else toUserView?.setUsers(users, totalCount)
    }

    override fun showScheduleUsers(position: String, type: GroupType, selection: List<User?>) {
        startActivityForResult(SelectToActivity.createIntent(context, position, type, selection.filterNotNull()), REQUEST_SELECT_TO)
    }

    override fun showPostDraft(subject: String, body: String, message: String?) {
        showEditorText(message ?: body)
    }

    override fun setPlaceholder(text: String) = showEditorText(text)

    override fun showInputError(message: String?) {
        message?.let { showToastMessage(it) }
    }

    override fun setInputEnabled(enabled: Boolean) {
        edtCompose?.isEnabled = enabled
        btnTextAI?.isEnabled = enabled
    }

    override fun showAttachments(attachments: List<Attachment>) {
        imagePreview?.setAttachment(attachments)
    }

    override fun showAttachmentsList(attachedFiles: List<Attachment>) {
        this.attachedFiles?.visibility = if (attachedFiles.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun clearAttachments() {
        imagePreview?.clearImages()
    }

    override fun setEditable(editable: Boolean) {
        btnToUser?.isEnabled = editable
    }

    /** A server message of a scheduled post. */
    override fun setTitle(title: String) = alert(title)

    /** A check of the text or the files failed; [count] is the message's string resource. */
    override fun setMaxCount(count: Int) = alert(getString(count))

    override fun showMessage(message: String) = alert(message)

    /** The text holds a character the server refuses: the user confirms before it is sent. */
    override fun showNamePair(message: String, subject: String) =
        alert(getString(R.string.p4e_confirm_circle_character)) { presenter.sendComposedArticle(message, subject) }

    /** A comment edited with nobody to send it to: the user confirms before it is sent. */
    override fun setErrorPair(title: String, message: String) =
        alert(getString(R.string.p4e_confirm_no_recipient)) { presenter.sendComposedArticle(title, message) }

    override fun showEditContent(message: String, subject: String, postParent: String, filters: ArrayList<User>,
                                 imageFiles: ArrayList<Attachment>, docFiles: ArrayList<Attachment>) {
        PostGroupArticleActivity.articleId = postParent
        PostGroupArticleActivity.accountName = message
        PostGroupArticleActivity.keySearch = subject
        PostGroupArticleActivity.selectedUsers = filters
        PostGroupArticleActivity.draftAttachments = imageFiles
        PostGroupArticleActivity.savedAttachments = docFiles
        PostGroupArticleActivity.isArticle = activity?.intent?.getBooleanExtra("KEY_IS_ARTICLE", true) ?: true  // a comment is saved as a comment
        finishWithResult()
    }

    override fun setResultDataScheduleContent(articleId: String?, content: String, contentsFormatted: String,
                                              toUsers: ArrayList<User>, attachments: ArrayList<Attachment>, scheduleTime: String) {
        // a scheduled post being edited is sent from here (uploadAttachments: its text, HTML and id); it closes when sent
        if (articleId != null) return presenter.uploadAttachments(content, contentsFormatted, articleId)
        PostGroupArticleActivity.articleId = articleId
        PostGroupArticleActivity.accountName = content
        PostGroupArticleActivity.keySearch = contentsFormatted
        PostGroupArticleActivity.selectedUsers = toUsers
        PostGroupArticleActivity.draftAttachments = attachments
        PostGroupArticleActivity.isSchedule = true
        PostGroupArticleActivity.groupId = scheduleTime  // the article list posts a new article at this time
        finishWithResult()
    }

    override fun showContentWithUsers(message: String, subject: String, filters: ArrayList<User>, docFiles: ArrayList<Attachment>) {
        PostGroupArticleActivity.accountName = message
        PostGroupArticleActivity.keySearch = subject
        PostGroupArticleActivity.selectedUsers = filters
        PostGroupArticleActivity.draftAttachments = docFiles
        finishWithResult()
    }

    override fun closeEditor() = finishWithResult()

    override fun closeScreen() {
        activity?.finish()
    }

    override fun hideKeyboard() {
        val view = edtCompose ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun showScheduleHeader() {
        headerBar?.setTitleText(R.string.p4e_scheduled_post_title)
    }

    // The editor has no separate subject line, draft badge, preview or progress row, and the
    // approval choice and the periodic time refresh change nothing it shows.
    override fun setSubject(title: String) {}

    override fun showDraft() {}

    override fun showPreview() {}

    override fun showPostPosting() {}

    override fun showReloading() {}

    override fun showCompleted() {}

    override fun onRefresh() {}

    override fun onFunctionsEnabled() {}

    companion object {
        private const val REQUEST_SELECT_TO = 4124
    }
}
