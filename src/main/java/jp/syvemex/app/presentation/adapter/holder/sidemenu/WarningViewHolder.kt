/*
 * A warning row. When the close button is bound, a click calls the listener's onRetry. The click
 * is wired once, in init, because this holder has no bind step and keeps no data.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.notification.NotificationInteractor

class WarningViewHolder(itemView: View, interactor: NotificationInteractor.Listener) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    @BindView
    var btnClose: View? = null

    init {
        ButterKnife.bind(this, itemView)
        btnClose?.setOnClickListener {
            interactor.onRetry()
        }
    }
}
