/*
 * Fills one list row from a NotificationMessage: an avatar or group thumbnail, composer and
 * department, a title with an icon, content with one highlighted part, an attachment thumbnail,
 * the sent date and a seen or unseen background. bind runs every step in order, while bindHeader
 * and bindTitle run only some of them. Composer and department come from one string returned by
 * getComposerAndDepartment and split at its first "(". Their widths are computed from the screen
 * width, which needs the context to be an Activity. A row click passes the holder's adapter
 * position to the listener given to the constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.DimenConverter

import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide

import app.message.NotificationMessage

import java.util.Date

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.clearBackground
import jp.syvemex.app.common.extension.displayAttachment
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.loadGroupThumbnail
import jp.syvemex.app.common.extension.setHtmlText
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.stripHtml
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.widget.CircleImageView
import jp.syvemex.app.presentation.widget.TextViewWithIcon

/**
 * context may be null, and then bindComposerAndDepartment sets the texts but leaves the composer
 * and department widths as they are.
 */
class GroupMessageInfoViewHolder(
  private val context: Context?,
  itemView: View,
  onClickItemListener: ((Int) -> Unit)
) : RecyclerView.ViewHolder(itemView) {
  @BindView(R.id.imvDescription)
  @JvmField
  var imvDescription: ImageView? = null

  @BindView(R.id.tvContent)
  @JvmField
  var tvContent: TextView? = null

  @BindView(R.id.tvComposer)
  @JvmField
  var tvComposer: TextView? = null

  @BindView(R.id.tvDepartment)
  @JvmField
  var tvDepartment: TextView? = null

  @BindView(R.id.tvDate)
  @JvmField
  var tvDate: TextView? = null

  @BindView(R.id.vAvatarContainer)
  @JvmField
  var vAvatarContainer: RelativeLayout? = null

  @BindView(R.id.imvAvatar)
  @JvmField
  var imvAvatar: CircleImageView? = null

  @BindView(R.id.tvNotifyTitle)
  @JvmField
  var tvNotifyTitle: TextViewWithIcon? = null

  /**
   * Shown in place of the composer name when the message has an anonymous creator.
   */
  @BindString(R.string.text_anonymous_creator)
  lateinit var textAnonymousCreator: String

  @BindColor(R.color.color_unseen)
  @JvmField
  var colorUnseen: Int = 0

  @BindColor(R.color.color_seen)
  @JvmField
  var colorSeen: Int = 0

  init {
    // Fills the fields marked with BindView, BindString and BindColor, so it must run before any
    // bind method reads them.
    ButterKnife.bind(this, itemView)
    // The position is read when the click happens, not when the row is bound, so it follows the
    // row after items move.
    itemView.setOnClickListener { view -> notifyItemClicked(onClickItemListener, this, view) }
  }

  /**
   * A GR009 message shows the group thumbnail. Any other message takes the first match in this
   * order: invalid account, then anonymous creator, then shouldShowAvatar, else the avatar is
   * hidden. An invalid account therefore wins over anonymous.
   */
  private fun bindAvatar(notificationMessage: NotificationMessage) {
    val constGroupEventId = "GR009"

    if (notificationMessage.notificationId == constGroupEventId) {
      val groupId = notificationMessage.groupInfo?.groupId
      if (groupId != null) {
        imvAvatar?.setVisible(true)
        imvAvatar?.run { loadGroupThumbnail(groupId) } ?: Unit
        return
      }
      // Reached only for GR009 with no groupId, which hides the avatar.
      imvAvatar?.setVisible(false) ?: Unit
    } else {
      val memberId = notificationMessage.contributor
      when {
        (memberId != null && memberId.accountInvalid) -> {
          vAvatarContainer?.clearBackground()
          imvAvatar?.apply {
            setVisible(true)
            // Cancels any Glide load left from the row's earlier use, so a late image cannot
            // replace the fixed drawable set next.
            Glide.with(this).clear(this)
            setImageResource(R.drawable.thumb_user_gray)
          }
        }
        notificationMessage.anonymousCreator -> {
          vAvatarContainer?.clearBackground()
          imvAvatar?.apply {
            setVisible(true)
            Glide.with(this).clear(this)
            setImageResource(R.drawable.thumb_user_default)
          }
        }
        // shouldShowAvatar returns a nullable Boolean, and null takes the hiding branch.
        notificationMessage.shouldShowAvatar() == true -> {
          imvAvatar?.setVisible(true)
          imvAvatar?.run {
            loadAvatarImage(
              notificationMessage.contributor?.officeUserId,
              notificationMessage.contributor?.imageUrl,
              lastName = notificationMessage.contributor?.lastName,
              avatarContainer = vAvatarContainer
            )
          } ?: Unit
        }
        else -> {
          imvAvatar?.setVisible(false)
        }
      }
    }
  }

  /**
   * When shouldShowComposerAndDepartment is false, both views are hidden. An anonymous creator
   * shows only the fixed anonymous text. Otherwise the string is split and the widths are fitted.
   */
  private fun bindComposer(
    composerAndDepartment: String?,
    notificationMessage: NotificationMessage
  ) {
    when {
      notificationMessage.shouldShowComposerAndDepartment(composerAndDepartment) -> {
        when {
          notificationMessage.anonymousCreator -> {
            tvComposer?.run {
              text = textAnonymousCreator
            }
            tvComposer?.visibility = View.VISIBLE
            tvDepartment?.visibility = View.GONE
          }
          composerAndDepartment != null -> {
            val composer: String
            val department: String
            // Example: "Tanaka (Sales)" gives composer "Tanaka " with its trailing space and
            // department "(Sales)". Only the first "(" splits, and with no "(" the department is
            // empty.
            if (composerAndDepartment.contains("(")) {
              composer = composerAndDepartment.substring(0, composerAndDepartment.indexOf("("))
              department = composerAndDepartment.substring(composerAndDepartment.indexOf("("))
              bindComposerAndDepartment(
                composer, department,
                notificationMessage.firstAttachment
              )
            } else {
              composer = composerAndDepartment
              department = ""
              bindComposerAndDepartment(composer, department, notificationMessage.firstAttachment)
            }
          }
          else -> {
          }
        }
      }
      else -> {
        // Both the composer and the department are hidden here.
        tvComposer?.visibility = View.GONE
        tvDepartment?.visibility = View.GONE
      }
    }
  }

  /**
   * Picks how the title is drawn from notificationId. Known ids get a dash or trailing icon, and
   * any other id gets plain HTML text. A null id returns before the title view is touched.
   */
  private fun bindNotifyTitle(
    notificationMessage: NotificationMessage,
    composerAndDepartment: String?
  ) {
    val constNotificationKeySchedule = "CA004"
    val constNotificationKeyAlert = "CA003"
    val constNotificationKeyTask = "GR003"
    val constNotificationKeyComment = "GR004"
    val constNotificationKeyConfirmation = "GR005"
    val constNotificationKeyChangeNotice = "GR006"
    val constNotificationKeyChangeMember = "GR011"

    val notificationId = notificationMessage.notificationId ?: return
    val messageTitle = notificationMessage.getMessageTitle()

    if (messageTitle.isNullOrEmpty()) {
      tvNotifyTitle?.setVisible(false)
      return
    } else {
      tvNotifyTitle?.setVisible(true)
    }
    // The color depends on the composer string and the content. It is a color resource id, since
    // showTail resolves it through getColor.
    val textColor =
      notificationMessage.getMessageTitleColor(composerAndDepartment, notificationMessage.getMessageContent())

    fun showDash(iconResId: Int) {
      tvNotifyTitle?.setTextWithDashIcon(messageTitle, iconResId, textColor)
    }

    fun showIcon(textAfter: String, iconResId: Int) {
      tvNotifyTitle?.setTextWithIconAfter(messageTitle, textAfter, iconResId, textColor)
    }

    fun showTail() {
      tvNotifyTitle?.setTextColor(itemView.context.resources.getColor(textColor))
      tvNotifyTitle?.setHtmlText(messageTitle)
    }

    when (notificationId) {
      constNotificationKeySchedule -> showDash(R.drawable.ap3015_calendar)
      constNotificationKeyAlert -> showDash(R.drawable.ap3015_calendar)
      constNotificationKeyTask -> showDash(R.drawable.ap3015_memo)
      constNotificationKeyComment -> showDash(R.drawable.ap3015_comment)
      // With no interactionNumber, a title equal to the AP3015_CONFIRM_A text gets the dash form,
      // and any other title gets that text added after it with the check icon. A number of 2 or
      // more gets the trailing form, and smaller numbers get the dash.
      constNotificationKeyConfirmation -> {
        if (notificationMessage.interactionNumber == null) {
          if (messageTitle == AppEnvironment.instance.getString2(R.string.AP3015_CONFIRM_A)) {
            showDash(R.drawable.ap3015_check)
          } else {
            showIcon(AppEnvironment.instance.getString2(R.string.AP3015_CONFIRM_A), R.drawable.ap3015_check)
          }
        } else {
          if (notificationMessage.interactionNumber!! >= 2) {
            showIcon(AppEnvironment.instance.getString2(R.string.AP3015_CONFIRM_A), R.drawable.ap3015_check)
          } else {
            showDash(R.drawable.ap3015_check)
          }
        }
      }
      constNotificationKeyChangeNotice ->
        showIcon(AppEnvironment.instance.getString2(R.string.AP3015_CONFIRM_A), R.drawable.ap3015_check)
      constNotificationKeyChangeMember -> showDash(R.drawable.ap3015_memo)
      else -> {
        // Ids not listed above get the colored HTML title with no icon.
        showTail()
      }
    }
  }

  /**
   * sentAt is epoch milliseconds, as Date(Long) takes. A null value leaves tvDate text unchanged.
   */
  private fun bindDate(sentAt: Long?) {
    sentAt?.let {
      tvDate?.text = DateFormatter.createFormatter(
        AppEnvironment.instance.getString2(R.string.MONTH_DATE_FORMAT_TIME_2)
      )
        .format(Date(sentAt))
    }
  }

  /**
   * Measures both strings with a 12sp bold serif Paint and subtracts fixed dp widths for avatar,
   * attachment and padding from the screen width, then sizes each TextView to fit.
   */
  private fun bindComposerAndDepartment(
    composer: String,
    department: String?,
    firstAttachment: Attachment?
  ) {
    when {
      context != null -> {
        val paint = Paint().apply {
          textSize = DimenConverter.instance.spToPx(12f)
          typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD)
        }
        val realWidth = department?.let { paint.measureText(it) } ?: 0f
        val widthComposer = paint.measureText(composer)

        val sizeAvatar = DimenConverter.instance.dpToPx(44f)
        val padding = DimenConverter.instance.dpToPx(40f)
        val widthYei = DimenConverter.instance.dpToPx(60f)

        // The 60dp attachment column is reserved only when the message has an attachment.
        val sizeAttachment = if (firstAttachment == null) 0f else
          DimenConverter.instance.dpToPx(60f)
        val widthScreen = createDisplayMetrics().widthPixels

        // Width left in the row for the composer once avatar, attachment, padding and department are taken
        val paddingStartComposerAndDepartmentView: Float = widthScreen - realWidth - sizeAvatar - sizeAttachment -
          padding
        // Keeps widthYei (60dp) of room for the composer when the department is capped.
        val maxSizeDepartmentView: Float =
          widthScreen - sizeAvatar - sizeAttachment - padding - widthYei
        // Same value as paddingStartComposerAndDepartmentView.
        val maxSizeComposerView: Float =
          widthScreen - realWidth - sizeAvatar - sizeAttachment - padding
        // Example at 3px per dp on a 1080px screen: avatar 132, padding 120, widthYei 180,
        // attachment 180. A 300px department gives 1080-300-132-180-120 = 348, so a 400px composer
        // is capped at 348. A 700px department gives -52, so the composer gets 180 and the
        // department gets 1080-132-180-120-180 = 468.
        when {
          maxSizeComposerView <= 0 -> {
            tvComposer?.run {
              // The cast assumes the view's parent is a ConstraintLayout, and a different parent
              // throws ClassCastException. Assigning layoutParams back requests a new layout.
              layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = widthYei.toInt()
              }
            }
          }
          widthComposer > maxSizeComposerView -> {
            tvComposer?.run {
              layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = maxSizeComposerView.toInt()
              }
            }
          }
          else -> {
            tvComposer?.run {
              layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ConstraintLayout.LayoutParams.WRAP_CONTENT
              }
            }
          }
        }

        tvDepartment?.run {
          layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
            // The department width is only capped when it overflows the row. Otherwise it wraps
            // its content.
            if (paddingStartComposerAndDepartmentView <= 0) {
              width = maxSizeDepartmentView.toInt()
            } else {
              width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }
          }
        }
      }
    }

    // Runs whether or not the widths were computed above, and shows both views.
    tvComposer?.text = composer
    tvDepartment?.setHtmlText(department)
    tvComposer?.visibility = View.VISIBLE
    tvDepartment?.visibility = View.VISIBLE
  }

  /**
   * Casts context to Activity. From API 30 it reads the display's real metrics, and earlier it
   * reads defaultDisplay metrics, so widthPixels can differ between the two paths.
   */
  private fun createDisplayMetrics(): DisplayMetrics {
    val displayMetrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      (this.context as Activity).display?.getRealMetrics(displayMetrics)
    } else {
      (this.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
    }
    return displayMetrics
  }

  /**
   * Reads the raw content field, not getMessageContent, and returns with tvContent unchanged when
   * it is null.
   */
  private fun bindHighlightedContent(notificationMessage: NotificationMessage) {
    val text = notificationMessage.content ?: return
    val interactionNumber = notificationMessage.interactionNumber
    if (interactionNumber != null) {
      // Example: "Reply <b>3</b> items" strips to "Reply 3 items", where "3" is found at index 6
      // and colored from 6 to 7. The first match wins, even inside a longer number such as "13".
      val plainText = text.stripHtml()

      // The index is looked up in the stripped text. No span is set when the number is absent.
      val indexStart = plainText.indexOf(interactionNumber.toString())

      fun googleTextSettings(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        val ss = SpannableString(plainText)
        if (indexStart >= 0) {
          ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.ap3015_notify_title)),
            indexStart,
            interactionNumber.toString().length + indexStart,
            0
          )
        }
        spannable.append(ss)
        return spannable
      }

      tvContent?.setText(googleTextSettings(), TextView.BufferType.SPANNABLE)
    } else {
      // Only the first strong pair is highlighted, and any later tags are removed without a span.
      // Example: "Hi <strong>Bob</strong>!" gives start 3 and end 14, so the plain "Hi Bob!" is
      // colored from 3 to 6, covering "Bob".
      val indexStart: Int = text.indexOf("<strong>")
      val indexEnd: Int = text.indexOf("</strong>")

      // Content without a full strong pair is shown as HTML text with no highlight.
      if (indexStart == -1 || indexEnd == -1) {
        tvContent?.setHtmlText(text)
        return
      }
      val plainText = text.replace("<strong>", "")
      val plainText2 = plainText.replace("</strong>", "")

      fun googleTextSettings(): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        val ss = SpannableString(plainText2)
        // 8 is the length of the removed "<strong>" tag
        ss.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.ap3015_notify_title)),
          indexStart,
          indexEnd - indexStart - 8 + indexStart,
          0
        )
        spannable.append(ss)
        return spannable
      }

      tvContent?.setText(googleTextSettings(), TextView.BufferType.SPANNABLE)
    }
  }

  /**
   * Empty or null content hides tvContent. ME015 messages go through the highlighting path, and
   * all other ids are shown as HTML.
   */
  fun bindContent(notificationMessage: NotificationMessage) {
    val constNotificationKeyConfirm = "ME015"
    when (val messageContent = notificationMessage.getMessageContent()) {
      null, "" -> tvContent?.setVisible(false)
      else -> {
        tvContent?.setVisible(true)
        when (notificationMessage.notificationId) {
          constNotificationKeyConfirm -> bindHighlightedContent(notificationMessage)
          else -> tvContent?.setHtmlText(messageContent)
        }
      }
    }
  }

  /**
   * Runs the first three steps of bind, without content, attachment, date or background.
   */
  fun bindHeader(notificationMessage: NotificationMessage, faCode: String?, domainKey: String?) {
    bindAvatar(notificationMessage)
    val composerAndDepartment = notificationMessage.getComposerAndDepartment(faCode, domainKey)
    bindComposer(composerAndDepartment, notificationMessage)
    bindNotifyTitle(notificationMessage, composerAndDepartment)
  }

  fun bind(
    notificationMessage: NotificationMessage,
    faCode: String?,
    domainKey: String?
  ) {
    bindAvatar(notificationMessage)
    val composerAndDepartment = notificationMessage.getComposerAndDepartment(faCode, domainKey)
    bindComposer(composerAndDepartment, notificationMessage)
    bindNotifyTitle(notificationMessage, composerAndDepartment)
    bindContent(notificationMessage)
    bindAttachment(notificationMessage.firstAttachment)
    bindDate(notificationMessage.sentAt)
    // ME015 rows always get the seen background, whatever their read flag.
    when (notificationMessage.notificationId) {
      "ME015" -> {
        setSeen(true)
      }
      else -> {
        setSeen(notificationMessage.read)
      }
    }
  }

  /**
   * A null attachment hides the thumbnail view, and otherwise displayAttachment loads it with an
   * image_not_found error drawable.
   */
  fun bindAttachment(attachment: Attachment?) {
    when (attachment) {
      null -> imvDescription?.visibility = View.GONE
      else -> {
        imvDescription?.visibility = View.VISIBLE
        imvDescription?.run {
          displayAttachment(
            attachment,
            errorRes = R.drawable.ic_image_not_found
          )
        }
      }
    }
  }

  /**
   * Recomputes the composer string only because the title color depends on it.
   */
  fun bindTitle(
    notificationMessage: NotificationMessage,
    faCode: String?,
    domainKey: String?
  ) {
    val composerAndDepartment = notificationMessage.getComposerAndDepartment(faCode, domainKey)
    bindNotifyTitle(notificationMessage, composerAndDepartment)
  }

  fun setSeen(isSeen: Boolean) {
    if (isSeen) itemView.setBackgroundColor(colorSeen) else itemView.setBackgroundColor(
      colorUnseen
    )
  }

  companion object {

    private fun notifyItemClicked(
      onClickItemListener: ((Int) -> Unit),
      that: GroupMessageInfoViewHolder,
      view: View
    ) {
      // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no current adapter
      // position.
      onClickItemListener.invoke(that.adapterPosition)
    }
  }
}
