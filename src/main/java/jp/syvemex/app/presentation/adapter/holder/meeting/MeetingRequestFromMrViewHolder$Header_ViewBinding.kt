/*
 * Binds a Header row. The constructor writes four views into the holder's fields and routes taps
 * on ll_profile to the holder's clickViewProfile. unbind only drops the held holder.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import jp.syvemex.app.presentation.widget.CircleImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import jp.syvemex.app.R

/**
 * Fills the Header holder's views and click handlers from its item layout.
 */
class `MeetingRequestFromMrViewHolder$Header_ViewBinding` : Unbinder {
    private var target: MeetingRequestFromMrViewHolder.Header? = null

    @UiThread
    constructor(target: MeetingRequestFromMrViewHolder.Header, view: View) {
        this.target = target
        // This lookup is optional: a layout without v_avatar_container leaves vAvatarContainer
        // null instead of failing, unlike the three required views below.
        target.vAvatarContainer = Utils.findOptionalViewAsType(view, R.id.v_avatar_container, "field 'vAvatarContainer'", RelativeLayout::class.java)
        target.ivUserAvatar = Utils.findRequiredViewAsType(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView::class.java)
        target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView::class.java)
        target.tvOfficeName = Utils.findRequiredViewAsType(view, R.id.tv_office_name, "field 'tvOfficeName'", TextView::class.java)
        // The debouncing listener drops a tap that follows another too closely, so a quick double
        // tap opens the profile once.
        Utils.findRequiredView(view, R.id.ll_profile, "method 'clickViewProfile'").setOnClickListener(object : DebouncingOnClickListener() {
            // target here is the constructor parameter, not the property, so taps still reach the
            // holder after unbind clears the property.
            override fun doClick(p0: View) = target.clickViewProfile()
        })
    }

    override fun unbind() {
        // A second unbind throws, since target is already null.
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
