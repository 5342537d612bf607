/*
 * Renders one schedule comment as a RecyclerView row: a header with the signed-in user's avatar,
 * name and department, the comment body as HTML in a WebView, a post-time label, the recipient
 * list and the attachment list. The init block binds the views with ButterKnife, builds the
 * attachment adapter, sets up the edit and delete buttons and configures the WebView once per
 * holder. After that, bind fills the views for each item. Every callback reports adapterPosition
 * as read at click time, so the host adapter decides which item is meant.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import jp.syvemex.app.R
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.group.adapter.AttachmentAdapter
import app.richtext.RichTextUtils
import util.AppContext
import app.util.DateFormatter
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.MailUtils
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.show as makeVisible
import jp.syvemex.app.common.extension.openUrl
import jp.syvemex.app.common.extension.setOnClick as setClickListener
import jp.syvemex.app.common.extension.setTextOrGone
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.group.ScheduleComment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.ToUserView

/**
 * The delete and edit callbacks receive only the row position. onClickSeeAttachment receives the
 * position, the value AttachmentAdapter passes to its click lambda, and the constant true.
 */
class ScheduleCommentViewHolder(
    view: View,
    private val onDeleteClick: (Int) -> Unit,
    private val onEditClick: (Int) -> Unit,
    onClickSeeAttachment: (Int, Int, Boolean) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    /**
     * The views are nullable, so every use goes through a safe call and a view that is absent just
     * skips that step.
     */
    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null

    @JvmField
    @BindView
    var itemAvatar: CircleImageView? = null

    @JvmField
    @BindView
    var tvDepartment: TextView? = null

    @JvmField
    @BindView
    var tvName: TextView? = null

    @JvmField
    @BindView
    var wvContent: WebView? = null

    @JvmField
    @BindView
    var rvToMember: ToUserView? = null

    @JvmField
    @BindView
    var rvAttachedFiles: RecyclerView? = null

    @JvmField
    @BindView
    var imbEdit: ImageButton? = null

    @JvmField
    @BindView
    var imbDelete: ImageButton? = null

    @JvmField
    @BindView
    var tvPostAt: TextView? = null

    /**
     * The date pattern handed to DateFormatter.format. Reading it or textPostAt before
     * ButterKnife.bind throws, because both are lateinit.
     */
    @BindString
    lateinit var postAtFormat: String

    @BindString
    lateinit var textPostAt: String

    private val attachmentAdapter: AttachmentAdapter

    init {
        // This must run first, because everything below reads the bound fields.
        ButterKnife.bind(this, itemView)
        val context = itemView.context
        attachmentAdapter = AttachmentAdapter(context) {
            // adapterPosition is read when the click happens, not when the holder is built, so it
            // tracks moves. It can be RecyclerView.NO_POSITION if the holder is no longer
            // attached.
            onClickSeeAttachment.invoke(adapterPosition, it, true)
        }
        rvAttachedFiles?.adapter = attachmentAdapter
        // These listeners need only the position, never item data, so they are installed once here
        // rather than on every bind.
        imbDelete?.let {
            it.setClickListener {
                onDeleteClick.invoke(adapterPosition)
            }
        }

        imbEdit?.let {
            it.setClickListener {
                onEditClick.invoke(adapterPosition)
            }
        }

        setupWebView()
    }

    /**
     * show attachments
     */
    private fun showAttachments(attachments: ArrayList<Attachment>?) {
        // Entries whose size is not above zero are dropped. For example, sizes 0, 120 and 0 leave
        // one row.
        val attachs = attachments
            ?.filter { it.size > 0 }
        if (attachs != null) {
            if (attachs.isNotEmpty()) {
                rvAttachedFiles?.visibility = View.VISIBLE
                // This holder passes false as the second argument, while ScheduleGroupViewHolder
                // passes true for the same call.
                attachmentAdapter.updateItems(attachs, false)
            } else {
                // The list is hidden both when nothing survives the filter and when attachments is
                // null.
                rvAttachedFiles?.visibility = View.GONE
            }
        } else {
            rvAttachedFiles?.visibility = View.GONE
        }
    }

    /**
     * show parsed users
     */
    private fun showToUsers(parsedUsers: ArrayList<User>?) {
        if (parsedUsers != null && parsedUsers.isNotEmpty()) {
            rvToMember?.visibility = View.VISIBLE
            rvToMember?.setUsers(parsedUsers, parsedUsers.size)
        } else {
            rvToMember?.visibility = View.GONE
            // The users are cleared as well as hidden, so a recycled holder does not keep the
            // previous row's recipients.
            rvToMember?.clearUsers()
        }
    }

    /**
     * show content
     */
    private fun showContent(content: String?, contentFormatted: String?) {
        // The rich textFormatted wins whenever it is non-null and non-empty. Otherwise the plain
        // text is escaped, so characters such as < show as text instead of markup.
        val formattedContent = if (!contentFormatted.isNullOrEmpty()) {
            RichTextUtils.formatHtmlWithDepth(contentFormatted, 0)
        } else {
            StringUtils.escapeHtml(content)
        }
        // wrapHtml turns the fragment into the page that is loaded, with no base URL and no
        // history URL.
        wvContent?.loadDataWithBaseURL(
            null,
            RichTextUtils.wrapHtml(formattedContent),
            "text/html",
            "UTF-8",
            null
        )
    }

    private fun setupWebView() {
        wvContent?.settings?.defaultFontSize = 13
        wvContent?.settings?.javaScriptEnabled = true
        wvContent?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        wvContent?.settings?.loadsImagesAutomatically = true
        wvContent?.settings?.setGeolocationEnabled(false)
        wvContent?.settings?.setNeedInitialFocus(false)
        wvContent?.isVerticalScrollBarEnabled = false
        wvContent?.isHorizontalScrollBarEnabled = false
        wvContent?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // Every link tap is intercepted, and returning true keeps the WebView from navigating
        // itself. Web URLs open through openUrl, and any other URL goes to MailUtils.openMailTo.
        wvContent?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    if (StringUtils.isWebUrl(url)) {
                        itemView.context.openUrl(url)
                    } else {
                        MailUtils.openMailTo(itemView.context, url)
                    }
                }
                return true
            }
        }
    }

    /**
     * bind data
     */
    fun bind(data: ScheduleComment) {
        vAvatarContainer?.makeVisible()
        // The header is filled from the current session user, not from the comment. When there is
        // no current user, the avatar, name and department keep whatever the recycled holder
        // showed before.
        val loginUser = AppContext.application.currentUser
        loginUser?.let { user ->
            itemAvatar?.loadAvatarImage(
                officeUserId = user.officeUserId,
                imageUrl = user.imageUrl,
                errorDrawable = R.drawable.thumb_user,
                avatarContainer = vAvatarContainer
            )
            tvName?.setTextOrGone(AppContext.application.userName)
            tvDepartment?.setTextOrGone(user.department)
        }

        showContent(data.text, data.textFormatted)
        data.postTime?.let {
            try {
                // Any exception from the first pattern triggers a retry with fractional seconds.
                // If the retry also fails, the exception leaves bind. When postTime is null,
                // tvPostAt keeps its earlier text.
                val dClient = DateFormatter.parse(it, "yyyy-MM-dd'T'HH:mm:ssZZ")
                // The date is formatted with postAtFormat, and the result fills the single
                // placeholder in textPostAt.
                tvPostAt?.text = String.format(textPostAt, DateFormatter.format(dClient, postAtFormat))
            } catch (e: Exception) {
                // retry with the millisecond pattern
                val dClient = DateFormatter.parse(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                tvPostAt?.text = String.format(textPostAt, DateFormatter.format(dClient, postAtFormat))
            }
        }
        showToUsers(data.toUsersDisplay)
        showAttachments(data.attachments)
    }
}
