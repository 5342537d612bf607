/*
 * Feeds a RecyclerView with medical office rows plus an optional loading footer shown while more
 * results are fetched. The adapter works on the caller's own list, appends pages through
 * addOffices and toggles the footer through setLoading. getItemCount and getItemViewType both read
 * showLoading, so the footer is always the last position. Row clicks go from the holder's callback
 * to SearchItemListener.
 */
package app.qr.invitation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.response.QRMedicalOffice
import app.ui.holder.PlaceholderViewHolder
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.qrinvitation.SearchQRMedicalOfficeViewHolder

class MedicalOfficeAdapter(
    listQRMedicalOffice: ArrayList<QRMedicalOffice>,
    private val interactor: SearchItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface SearchItemListener {
        fun onClickItem(item: QRMedicalOffice)
    }

    /**
     * This is the same list object the caller passed in, not a copy, so changes made here are
     * visible to the caller and the other way round.
     */
    private val offices: ArrayList<QRMedicalOffice> = listQRMedicalOffice
    private var showLoading: Boolean = false

    /**
     * Appends a page and notifies only the new range, starting at the old size; with 20 offices
     * and 10 added, positions 20 to 29 are inserted.
     */
    fun addOffices(listQRMedicalOffice: List<QRMedicalOffice>) {
        val start = offices.size
        offices.addAll(listQRMedicalOffice)
        notifyItemRangeInserted(start, listQRMedicalOffice.size)
    }

    fun clearOffices() {
        this.offices.clear()
        notifyDataSetChanged()
    }

    /**
     * The footer sits at index offices.size, so only that position is notified; calls should
     * alternate between true and false so the notified change matches getItemCount.
     */
    fun setLoading(isLoading: Boolean) {
        showLoading = isLoading
        if (isLoading) {
            notifyItemInserted(offices.size)
        } else {
            notifyItemRemoved(offices.size)
        }
    }

    override fun getItemCount(): Int {
        return if (showLoading) {
            offices.size + 1
        } else {
            offices.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (showLoading) {
            when (position) {
                itemCount - 1 -> {
                    VIEW_TYPE_LOADING
                }
                else -> {
                    VIEW_TYPE_OFFICE
                }
            }
        } else {
            VIEW_TYPE_OFFICE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchQRMedicalOfficeViewHolder -> {
                // The position maps straight to the office index because the footer, when present,
                // is the last row and is never a SearchQRMedicalOfficeViewHolder.
                val item = offices[position]
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                PlaceholderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.listitem_loading, parent, false))
            }
            VIEW_TYPE_OFFICE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_search_qr_medical_office, parent, false)
                SearchQRMedicalOfficeViewHolder(view, {
                    interactor.onClickItem(it)
                })
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_search_qr_medical_office,parent,false)
                SearchQRMedicalOfficeViewHolder(view, {
                    interactor.onClickItem(it)
                })
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_LOADING = 1
        private const val VIEW_TYPE_OFFICE = 2
    }
}
