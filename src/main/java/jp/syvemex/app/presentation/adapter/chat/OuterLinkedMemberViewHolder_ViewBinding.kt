/*
 * Looks up each of the holder's views by id in the row view and assigns them to its fields, and
 * unbind sets those fields back to null. Utils.findRequiredViewAsType throws if an id is missing
 * or the view has another type, and the quoted field name appears in that error. Construction must
 * happen on the UI thread. unbind may run only once, because a second call throws.
 */
package jp.syvemex.app.presentation.adapter.chat

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageView

import butterknife.Unbinder

import butterknife.internal.Utils

import jp.syvemex.app.R
import jp.syvemex.app.presentation.widget.CircleImageView

class `OuterLinkedMemberAdapter$OuterLinkedMemberViewHolder_ViewBinding` @UiThread constructor(
    target: OuterLinkedMemberAdapter.OuterLinkedMemberViewHolder, source: View
) : Unbinder {
    /**
     * Kept nullable so that unbind can mark the bindings as cleared and detect a repeated call.
     */
    private var target: OuterLinkedMemberAdapter.OuterLinkedMemberViewHolder? = target

    init {
        target.vAvatarContainer = Utils.findRequiredViewAsType(
            source, R.id.v_avatar_container,
            "field 'vAvatarContainer'", RelativeLayout::class.java
        )
        target.itemAvatar = Utils.findRequiredViewAsType(
            source, R.id.ivAvatar,
            "field 'itemAvatar'", CircleImageView::class.java
        )
        target.tvName = Utils.findRequiredViewAsType(
            source, R.id.tvName,
            "field 'tvName'", TextView::class.java
        )
        target.tvDepartmentName = Utils.findRequiredViewAsType(
            source, R.id.tvDepartmentName,
            "field 'tvDepartmentName'", TextView::class.java
        )
        target.ivDelete = Utils.findRequiredViewAsType(
            source, R.id.ivbDelete,
            "field 'ivDelete'", ImageButton::class.java
        )
        target.ivAccountLock = Utils.findRequiredViewAsType(
            source, R.id.ivAccountLock,
            "field 'ivAccountLock'", AppCompatImageView::class.java
        )
        target.tvAccountLock = Utils.findRequiredViewAsType(
            source,
            R.id.tv_account_lock,
            "field 'tvAccountLock'",
            TextView::class.java
        )
    }

    override fun unbind() {
        // The first call gets the holder and clears the reference before nulling the views. A
        // second call finds null and throws IllegalStateException("Bindings already cleared.").
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.vAvatarContainer = null
        target.itemAvatar = null
        target.tvName = null
        target.tvDepartmentName = null
        target.ivDelete = null
        target.ivAccountLock = null
        target.tvAccountLock = null
    }
}
