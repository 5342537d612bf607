/*
 * Lists slides in a RecyclerView, where each holder gets this adapter as its callback. A load
 * error is forwarded to the listener as a URL to open. A loaded slide is forwarded as
 * onSlideClicked. setSlides replaces the list, and recycled holders are released before the view
 * is reused.
 */
package app.adapter.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.quarino.QuariNoCallback
import jp.syvemex.app.R
import jp.syvemex.app.data.repository.api.entity.quarino.QuariNoEntity
import jp.syvemex.app.presentation.adapter.viewholder.QuariNoViewHolder

/**
 * Holders report back to this adapter as QuariNoCallback, and it forwards each event to the
 * listener.
 */
class QuariNoAdapter(private val context: Context?, private val interactor: Listener) : RecyclerView.Adapter<QuariNoViewHolder>(), QuariNoCallback {
    private var slides = arrayListOf<QuariNoEntity>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onSlideError(url: String?) {
        interactor.openUrl(url)
    }

    override fun onBindViewHolder(holder: QuariNoViewHolder, position: Int) {
        holder.bind(slides[position])
    }

    override fun onBindViewHolder(holder: QuariNoViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are ignored, so every partial update does a full bind.
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuariNoViewHolder {
        val view = inflater.inflate(R.layout.item_google_slide, parent, false)
        return QuariNoViewHolder(view, this)
    }

    override fun getItemCount(): Int = slides.size

    override fun onViewRecycled(holder: QuariNoViewHolder) {
        // The holder frees what it holds before RecyclerView reuses it for another slide.
        holder.release()
        super.onViewRecycled(holder)
    }

    fun setSlides(list: List<QuariNoEntity>) {
        slides.clear()
        slides.addAll(list)
        notifyDataSetChanged()
    }

    override fun onSlideLoaded(quariNoEntity: QuariNoEntity) {
        // A loaded event reaches the listener through onSlideClicked, carrying the loaded entity.
        interactor.onSlideClicked(quariNoEntity)
    }

    interface Listener {
        fun openUrl(url: String?)
        fun onSlideClicked(slide: QuariNoEntity)
    }

    companion object QuariNoCompanion {}
}
