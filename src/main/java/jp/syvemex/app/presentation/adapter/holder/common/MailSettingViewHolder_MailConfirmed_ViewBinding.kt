/*
 * Binds the confirmed mail row's delete button to deleteOnClick and removes that wiring on unbind,
 * then hands the shared fields to the base binding.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import androidx.annotation.UiThread
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import jp.syvemex.app.R

// ButterKnife finds this binding by the binary name of the nested target class, hence the '$'.
class `MailSettingViewHolder$MailConfirmed_ViewBinding` @UiThread constructor(target: MailSettingViewHolder.MailConfirmed, source: View) : MailSettingViewHolder_ViewBinding(target, source) {

    private var target: MailSettingViewHolder.MailConfirmed? = target

    private var deleteButton: View?

    init {
        // findRequiredView throws if the layout has no btn_delete_email view.
        val view = Utils.findRequiredView(source, R.id.btn_delete_email, "method 'deleteOnClick'")
        deleteButton = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.deleteOnClick()
            }
        })
    }

    override fun unbind() {
        // A second unbind throws. The target is nulled before the listener is removed, and the
        // base fields are cleared last.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        target = null

        deleteButton?.setOnClickListener(null)
        deleteButton = null

        super.unbind()
    }
}
