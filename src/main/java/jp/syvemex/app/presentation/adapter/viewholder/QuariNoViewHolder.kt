/*
 * Hosts an IFrameMrMeetingPreview in a list row and relays its navigation events to a
 * QuariNoCallback. bind hands the entity to the preview, and the preview calls back through the
 * NavigationListener methods. release frees the preview's web view and temporary bitmap.
 */
package jp.syvemex.app.presentation.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.quarino.QuariNoCallback

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.quarino.QuariNoEntity
import jp.syvemex.app.presentation.widget.quarino.IFrameMrMeetingPreview

open class QuariNoViewHolder(
    itemView: View,
    private val interactor: QuariNoCallback
) : RecyclerView.ViewHolder(itemView), IFrameMrMeetingPreview.NavigationListener {
    @JvmField
    @BindView(R.id.iframe_preview)
    var iFrameMrMeetingPreview: IFrameMrMeetingPreview? = null
    init {
        ButterKnife.bind(this, itemView)
        iFrameMrMeetingPreview?.setNavigationListener(this)
    }

    /**
     * A long click that arrives while the holder has no adapter position is dropped.
     */
    override fun onEmbedLongClick(url: String?) {
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        interactor.onSlideError(url)
    }

    fun bind(quariNoEntity: QuariNoEntity) {
        iFrameMrMeetingPreview?.bindEntity(quariNoEntity)
    }

    fun release() {
        iFrameMrMeetingPreview?.releaseWebView()
        iFrameMrMeetingPreview?.clearTempBitmap()
    }

    /**
     * The same position check applies here before the entity goes on to the interactor.
     */
    override fun onCompanyClick(quariNoEntity: QuariNoEntity) {
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        // The row's adapter position is written into the entity, so the callback can tell which
        // row was tapped.
        quariNoEntity.position = adapterPosition
        interactor.onSlideLoaded(quariNoEntity)
    }
}
