/*
 * Renders one schedule group post as a RecyclerView row with the same layout logic as the comment
 * holder: a header from the signed-in user, the HTML body in a WebView, a post time, recipients
 * and attachments. The init block binds the views, creates the attachment adapter and configures
 * the WebView once per holder. Unlike the comment holder, the edit and delete listeners are
 * reinstalled in every bind, because they also pass the bound item's id along with its adapter
 * position.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import jp.syvemex.app.R
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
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
import jp.syvemex.app.domain.model.group.ScheduleGroup
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.ToUserView

/**
 * The delete and edit callbacks receive the row position and the id of the item bound when the
 * listener was last set. onClickSeeAttachment receives the position, AttachmentAdapter's click
 * value and true.
 */
class ScheduleGroupViewHolder(
    view: View,
    private val onDeleteClick: (Int, String?) -> Unit,
    private val onEditClick: (Int, String?) -> Unit,
    onClickSeeAttachment: (Int, Int, Boolean) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null

    @JvmField
    @BindView
    var itemAvatar: CircleImageView? = null

    /**
     * Unlike the nullable views, tvDepartment and tvName are lateinit, so using them before
     * ButterKnife.bind has assigned them throws instead of being skipped.
     */
    @BindView
    lateinit var tvDepartment: TextView

    @BindView
    lateinit var tvName: TextView

    @JvmField
    @BindView
    var tvPostAt: TextView? = null

    @JvmField
    @BindView
    var wvContent: WebView? = null

    @JvmField
    @BindView
    var rvToMember: ToUserView? = null

    @JvmField
    @BindView
    var rvAttachFile: RecyclerView? = null

    @JvmField
    @BindView
    var ivEdit: ImageView? = null

    @JvmField
    @BindView
    var ivDelete: ImageView? = null

    /**
     * The date pattern for DateFormatter.format, while textPostAt is a format string with one
     * placeholder for the result.
     */
    @BindString
    lateinit var postAtFormat: String

    @BindString
    lateinit var textPostAt: String

    private val attachmentAdapter: AttachmentAdapter

    init {
        // The binding must come first, because the adapter setup and setupWebView read the bound
        // fields.
        ButterKnife.bind(this, itemView)
        val context = itemView.context
        attachmentAdapter = AttachmentAdapter(context) {
            // adapterPosition is read at click time, so the value is current for the row and may
            // be NO_POSITION once the holder is detached.
            onClickSeeAttachment.invoke(adapterPosition, it, true)
        }
        rvAttachFile?.adapter = attachmentAdapter

        setupWebView()
    }

    /**
     * show attachments
     */
    private fun showAttachments(attachments: ArrayList<Attachment>?) {
        // Entries with a size of zero or less are removed. For example, sizes 0 and 45 leave a
        // single row.
        val attachs = attachments
            ?.filter { it.size > 0 }
        if (attachs != null) {
            if (attachs.isNotEmpty()) {
                rvAttachFile?.visibility = View.VISIBLE
                // Here the second argument is true, while the comment holder passes false.
                attachmentAdapter.updateItems(attachs, true)
            } else {
                rvAttachFile?.visibility = View.GONE
            }
        } else {
            rvAttachFile?.visibility = View.GONE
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
            // The users are cleared as well as hidden, so stale recipients from a reused holder
            // are not kept.
            rvToMember?.clearUsers()
        }
    }

    /**
     * show content
     */
    private fun showContent(content: String?, contentFormatted: String?) {
        // Non-empty textFormatted is formatted at depth 0. Otherwise the plain text is
        // HTML-escaped, so a null or empty textFormatted falls back to text.
        val formattedContent = if (!contentFormatted.isNullOrEmpty()) {
            RichTextUtils.formatHtmlWithDepth(contentFormatted, 0)
        } else {
            StringUtils.escapeHtml(content)
        }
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

        // The client claims every URL load by returning true. Web URLs open through openUrl and
        // all others go to the mail handler, so the row's page itself never changes.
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
    fun bind(data: ScheduleGroup) {
        vAvatarContainer?.makeVisible()
        // The avatar, name and department come from the current session user, not from data. With
        // no such user, those views are left as they were.
        val loginUser = AppContext.application.currentUser
        loginUser?.let { user ->
            itemAvatar?.loadAvatarImage(
                officeUserId = user.officeUserId,
                imageUrl = user.imageUrl,
                errorDrawable = R.drawable.thumb_user,
                avatarContainer = vAvatarContainer
            )
            tvName.setTextOrGone(AppContext.application.userName)
            tvDepartment.setTextOrGone(user.department)
        }

        showContent(data.text, data.textFormatted)
        data.postTime?.let {
            try {
                // A value that the first pattern rejects is reparsed with the millisecond pattern.
                // An error from that second parse propagates out of bind.
                val dClient = DateFormatter.parse(it, "yyyy-MM-dd'T'HH:mm:ssZZ")
                tvPostAt?.text = String.format(textPostAt, DateFormatter.format(dClient, postAtFormat))
            } catch (e: Exception) {
                // retry with the millisecond pattern
                val dClient = DateFormatter.parse(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                tvPostAt?.text = String.format(textPostAt, DateFormatter.format(dClient, postAtFormat))
            }
        }
        // These listeners are replaced on each bind, so a recycled holder reports the id of its
        // newest item rather than the old one.
        ivDelete?.let {
            it.setClickListener {
                onDeleteClick.invoke(adapterPosition, data.id)
            }
        }

        ivEdit?.let {
            it.setClickListener {
                onEditClick.invoke(adapterPosition, data.id)
            }
        }
        // Recipients and attachments are set on every bind, and both methods hide their view when
        // the list is null or empty.
        showToUsers(data.toUsersDisplay)
        showAttachments(data.attachments)
    }
}
