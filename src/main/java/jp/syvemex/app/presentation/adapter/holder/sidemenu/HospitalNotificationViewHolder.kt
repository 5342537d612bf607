/*
 * Renders one hospital notification as a RecyclerView row: bind copies title, content, read
 * marker, lock state, date, sender office, reply button, collapse state and attachments from a
 * HospitalNotification onto views that ButterKnife binds in the constructor. Expand taps flip the
 * model's isCollapse flag in place, so a later rebind of the same object restores the chosen
 * state. User actions go out through the NotificationInteractor listener (open chat, mark read,
 * and whatever AttachmentAdapter forwards) and through the optional onExpandListener, which
 * receives the notification id on expand.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.AppContext
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.firstNonNull
import jp.syvemex.app.common.extension.hide
import jp.syvemex.app.common.extension.setContentExpanded
import jp.syvemex.app.common.extension.setListHeight
import jp.syvemex.app.common.extension.setText as setTextValue
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.show
import jp.syvemex.app.domain.model.HospitalNotification
import jp.syvemex.app.domain.model.User
import app.notification.AttachmentAdapter
import app.notification.NotificationInteractor
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

class HospitalNotificationViewHolder(itemView: View, private val interactor: NotificationInteractor.Listener,
                                     private val onExpandListener: ((String) -> Unit)?) :
        RecyclerView.ViewHolder(itemView) {
    /**
     * Read on first access only, from the reply-button check; the !! throws if there is no login
     * user at that moment, and the value is kept for the holder's lifetime.
     */
    val currentUser by lazy { AppContext.application.getLoginUser()!! }
    private var initialized = true

    @BindView(R.id.imvUnSeen)
    internal lateinit var imvUnSeen: AppCompatImageView
    @BindView(R.id.date)
    internal lateinit var date: TextView
    @BindView(R.id.fromOffice)
    internal lateinit var fromOffice: TextView
    @BindView(R.id.signature)
    internal lateinit var signature: TextView

    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView

    @BindView(R.id.tvContent)
    lateinit var tvContent: TextView
    @BindView(R.id.layoutUnlock)
    @JvmField
    var layoutUnlock: LinearLayoutCompat? = null
    @BindView(R.id.layoutLock)
    @JvmField
    var layoutLock: RelativeLayout? = null

    @BindView(R.id.ivWarningIcon)
    @JvmField
    var ivWarningIcon: AppCompatImageView? = null

    @BindView(R.id.vLine)
    @JvmField
    var vLine: View? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Locked shows the lock layout and warning icon and hides the unlocked layout and divider;
     * unlocked is the reverse, and any absent view is skipped.
     */
    private fun setLocked(locked: Boolean) {
        layoutLock?.let { setVisible(it, locked) }
        layoutUnlock?.let { setVisible(it, !locked) }
        vLine?.let { setVisible(it, !locked) }
        ivWarningIcon?.visibility = if (locked) View.VISIBLE else View.GONE;
    }

    /**
     * Each new text starts in the non-expanded state, so a recycled row does not keep a previous
     * item's expansion.
     */
    fun setContent(content: String?) {
        setTextValue(tvContent, content)
        setContentExpanded(tvContent, false)
    }

    @SuppressLint("SimpleDateFormat")
    fun bind(notification: HospitalNotification) {
        setTitle(notification.title)
        setContent(notification.content)
        bindStatus(notification)
        setLocked(firstNonNull(notification.masked, false))
        bindDate(notification)
        bindOffice(notification)
        // These are looked up on every bind, and the !! throws if the layout lacks any of them.
        val btnReply = itemView.findViewById<TextView>(R.id.btnReply)!!
        val btnExpand = itemView.findViewById<ImageView>(R.id.btnExpand)!!
        val layoutContent = itemView.findViewById<LinearLayout>(R.id.layoutContent)!!
        val lvAtt: RecyclerView = itemView.findViewById<RecyclerView>(R.id.lvAttachment)!!

        // 返信可能な通知で、面談ルームまたは受信メッセージがあれば返信ボタンを表示
        if (notification.reply == true) {
            if (notification.aspirationOfficeMeeting?.isExistedRoom == true || notification.aspirationOfficeMeeting?.receivedMessage == true) {
                setVisible(btnReply, true)
            }
            else {
                // それ以外は機能権限13を持つユーザーのみ表示
                val detailFunctions = currentUser.functionAuthorityDetail
                if (detailFunctions != null
                        && detailFunctions.contains(13)) {
                    setVisible(btnReply, true)
                }
                else {
                    setVisible(btnReply, false)
                }
            }
        }
        else {
            setVisible(btnReply, false)
        }
        // The listener is attached even when the button is hidden; a null title is sent as an
        // empty string.
        btnReply.setOnClickListener { v -> interactor.onOpenChat(notification.fromOfficeUserId, notification.title.orEmpty()) }
        // Only true collapses; a null or false isCollapse shows the content with the up arrow.
        if (notification.isCollapse == true) {
            hide(layoutContent)
            btnExpand.setImageResource(R.drawable.ic_arrow_down_orange)
        }
        else {
            show(layoutContent)
            btnExpand.setImageResource(R.drawable.ic_arrow_up_orange)
        }
        // The flag is read at tap time from the captured model, so earlier taps are respected:
        // true shows the content, reports the id to onExpandListener, then becomes false; false or
        // null hides it and becomes true.
        btnExpand.setOnClickListener { v ->
            if (notification.isCollapse == true) {
                show(layoutContent)
                btnExpand.setImageResource(R.drawable.ic_arrow_up_orange)
                onExpandListener?.invoke(notification.id.orEmpty())
            }
            else {
                hide(layoutContent)
                btnExpand.setImageResource(R.drawable.ic_arrow_down_orange)
            }
            // A null isCollapse counts as expanded, so the first tap collapses it.
            notification.isCollapse = notification.isCollapse != true
            // Any tap on an unread row reports it with the current adapterPosition; a null read
            // value is not reported here, although bindStatus shows it as unread.
            if (notification.read == false) {
                interactor.onNotificationRead(notification.id.orEmpty(), adapterPosition)
            }
        }
        // A new adapter is created on each bind, and the list height is set from the file id count
        // with 64f.
        lvAtt.adapter = AttachmentAdapter(
                officeId = notification.fromOfficeId.orEmpty(),
                fileIds = notification.attachmentFileIds,
                interactor = interactor
        )
        setListHeight(lvAtt, notification.attachmentFileIds.size, 64f);
    }

    fun setTitle(title: String?) {
        setTextValue(tvTitle, title)
    }

    /**
     * A null read counts as unread and shows the dot, red when masked and orange otherwise;
     * INVISIBLE keeps the dot's space so the row does not shift. It also refreshes date and
     * office, so calling it alone updates those fields too.
     */
    fun bindStatus(notification: HospitalNotification) {
        val isRead = notification.read ?: false

        val isLock = notification.masked ?: false
        if (isRead)
            imvUnSeen.visibility = View.INVISIBLE
        else {
            imvUnSeen.visibility = View.VISIBLE
            val resId = if (isLock) R.drawable.ic_oval_red else R.drawable.ic_oval_orange
            imvUnSeen.setImageResource(resId)
        }
        bindDate(notification)
        bindOffice(notification)
    }

    private fun bindOffice(notification: HospitalNotification) {
        fromOffice.text = notification.fromOffice
        // Any type other than OFFICE or PERSONAL clears the signature text.
        if (notification.officeInfoType == "OFFICE") {
            signature.text = notification.signature
        }
        else if (notification.officeInfoType == "PERSONAL") {
            // PERSONAL builds two lines: last name, a space, first name, then the department on a
            // new line.
            val arr = notification.creatorLastName + " " + notification.creatorFirstName + "\n" + notification.creatorDepartment
            signature.text = arr
        }
        else {
            signature.text = ""
        }
    }

    private fun bindDate(notification: HospitalNotification) {
        // A new formatter is built per call; times are shown in Asia/Tokyo whatever the device
        // zone, with the weekday name taken from the default locale.
        val sdf: DateFormat = SimpleDateFormat("yyyy年MM月dd日(E) HH:mm")
        sdf.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        // A null date clears the text.
        if (notification.date != null) date.text = sdf.format(notification.date) else date.text = ""
    }

    companion object
}
