/*
 * Wires a meeting request Body holder to its item layout. The constructor looks up views, stores
 * them in the holder's fields, gathers numbered views into lists, and attaches click handlers that
 * call back into the holder. Required lookups throw when an id is missing, while optional ones
 * leave the field null, so Body has to cope with a null avatar container, edit URL button and
 * lunch views. Unbinding only drops this class's reference to the holder; it neither clears the
 * holder's fields nor detaches the listeners.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import jp.syvemex.app.R

/**
 * Fills the Body holder's views and click handlers from its item layout.
 */
class `MeetingRequestFromMrViewHolder$Body_ViewBinding` : Unbinder {
    /**
     * Nullable so that unbind can drop it; only the constructor sets it.
     */
    private var target: MeetingRequestFromMrViewHolder.Body? = null

    /**
     * Constructing touches views, so it belongs on the main thread, and the annotation lets lint
     * check the callers.
     */
    @UiThread
    constructor(target: MeetingRequestFromMrViewHolder.Body, view: View) {
        // Inside this constructor the parameter shadows the property, so the click handlers below
        // capture the non-null holder itself and keep calling it after unbind.
        this.target = target
        target.tvPurpose = Utils.findRequiredViewAsType(view, R.id.tv_purpose, "field 'tvPurpose'", TextView::class.java)
        target.llViewSubPurpose = Utils.findRequiredViewAsType(view, R.id.ll_view_sub_purpose, "field 'llViewSubPurpose'", LinearLayout::class.java)
        target.tvPurposeSub = Utils.findRequiredViewAsType(view, R.id.tv_purpose_sub, "field 'tvPurposeSub'", TextView::class.java)
        target.tvVisitorNumber = Utils.findRequiredViewAsType(view, R.id.tv_visitor_number, "field 'tvVisitorNumber'", TextView::class.java)
        target.llSelectTime = Utils.findRequiredViewAsType(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout::class.java)
        target.viewChangeMeeting = Utils.findRequiredViewAsType(view, R.id.view_change_meeting, "field 'viewChangeMeeting'", View::class.java)
        target.viewSpaceTypeMeeting = Utils.findRequiredViewAsType(view, R.id.view_space_type_meeting, "field 'viewSpaceTypeMeeting'", View::class.java)
        target.edtPhoneNumber = Utils.findRequiredViewAsType(view, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText::class.java)
        target.viewNumberVisits = Utils.findRequiredViewAsType(view, R.id.view_number_visits, "field 'viewNumberVisits'", View::class.java)
        target.viewPhoneNumber = Utils.findRequiredViewAsType(view, R.id.view_phone_number, "field 'viewPhoneNumber'", View::class.java)
        target.viewPlace = Utils.findRequiredViewAsType(view, R.id.view_place, "field 'viewPlace'", View::class.java)
        target.tvPlace = Utils.findRequiredViewAsType(view, R.id.tv_place, "field 'tvPlace'", TextView::class.java)
        target.viewBottom = Utils.findRequiredViewAsType(view, R.id.view_bottom, "field 'viewBottom'", View::class.java)
        target.viewTypeMeeting = Utils.findRequiredViewAsType(view, R.id.view_type_meeting, "field 'viewTypeMeeting'", View::class.java)
        target.viewPurpose = Utils.findRequiredViewAsType(view, R.id.view_purpose, "field 'viewPurpose'", View::class.java)
        target.viewMediator = Utils.findRequiredViewAsType(view, R.id.view_mediator, "field 'viewMediator'", View::class.java)
        target.viewCheckTimeBottom = Utils.findRequiredViewAsType(view, R.id.view_check_time_bottom, "field 'viewCheckTimeBottom'", View::class.java)
        // This lookup is optional: the field is null when the layout has no v_avatar_container,
        // though a view of another type still throws.
        target.vAvatarContainer = Utils.findOptionalViewAsType(view, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout::class.java)
        target.ivMediator = Utils.findRequiredViewAsType(view, R.id.iv_mediator, "field 'ivMediator'", ImageView::class.java)
        target.tvMediator = Utils.findRequiredViewAsType(view, R.id.tv_mediator, "field 'tvMediator'", TextView::class.java)
        // btn_edit_meeting_url is optional too, which is why its listener below is attached
        // through a safe call.
        target.btnEditUrl = Utils.findOptionalViewAsType(view, R.id.btn_edit_meeting_url, "field 'btnEditUrl'", Button::class.java)
        target.tvLunch = Utils.findOptionalViewAsType(view, R.id.tv_lunch, "field 'tvLunch'", TextView::class.java)
        target.viewLunch = Utils.findOptionalViewAsType(view, R.id.view_lunch, "field 'viewLunch'", LinearLayout::class.java)
        // Each list keeps the order given, so index 0 is the _1 view and index 2 the _3 view. The
        // lookups are required, so nothing is filtered out and every list holds three views.
        target.tvCommentTitle = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.tv_comment_title_1, "field 'tvCommentTitle'", TextView::class.java), Utils.findRequiredViewAsType(view, R.id.tv_comment_title_2, "field 'tvCommentTitle'", TextView::class.java), Utils.findRequiredViewAsType(view, R.id.tv_comment_title_3, "field 'tvCommentTitle'", TextView::class.java))
        target.tvCommentContent = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.tv_comment_content_1, "field 'tvCommentContent'", TextView::class.java), Utils.findRequiredViewAsType(view, R.id.tv_comment_content_2, "field 'tvCommentContent'", TextView::class.java), Utils.findRequiredViewAsType(view, R.id.tv_comment_content_3, "field 'tvCommentContent'", TextView::class.java))
        target.llComment = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.ll_comment_1, "field 'llComment'", LinearLayout::class.java), Utils.findRequiredViewAsType(view, R.id.ll_comment_2, "field 'llComment'", LinearLayout::class.java), Utils.findRequiredViewAsType(view, R.id.ll_comment_3, "field 'llComment'", LinearLayout::class.java))
        // There are two check boxes here: index 0 is cb_meeting and index 1 is cb_web_meeting.
        target.cbTypeMeeting = Utils.listFilteringNull(Utils.findRequiredViewAsType(view, R.id.cb_meeting, "field 'cbTypeMeeting'", CheckBox::class.java), Utils.findRequiredViewAsType(view, R.id.cb_web_meeting, "field 'cbTypeMeeting'", CheckBox::class.java))
        target.tvTypeMeeting = Utils.findRequiredViewAsType(view, R.id.tv_type_meeting, "field 'tvTypeMeeting'", TextView::class.java)
        // After a click, DebouncingOnClickListener ignores further clicks on any such listener
        // until the main thread runs the re-enable it posts, so a quick double tap yields one
        // call.
        view.findViewById<View>(R.id.btn_edit_meeting_url)?.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p0: View) = target.onClickWebMeetingUrl()
        })
        // The visitor number label, already bound as tvVisitorNumber, and the two check box rows
        // all call onBtnClicked with the tapped view, which is how the holder tells them apart.
        Utils.findRequiredView(view, R.id.tv_visitor_number, "method 'onBtnClicked'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p0: View) = target.onBtnClicked(p0)
        })
        // The listener goes on view_cb_meeting, an id separate from the cb_meeting check box
        // above.
        Utils.findRequiredView(view, R.id.view_cb_meeting, "method 'onBtnClicked'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p0: View) = target.onBtnClicked(p0)
        })
        Utils.findRequiredView(view, R.id.view_cb_web_meeting, "method 'onBtnClicked'").setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(p0: View) = target.onBtnClicked(p0)
        })
    }

    override fun unbind() {
        // On a second unbind, checkNotNull throws an IllegalStateException with this message.
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
