/*
 * Shows a titled section of prefectures, either as a label meaning all are chosen or as a nested
 * list of the chosen ones. The nested adapter wraps the prefectures list. bind refills that list
 * in place and then signals the adapter, so the adapter is not replaced after init.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.meeting4.Prefecture
import app.meeting4.PrefectureGroup
import app.notification.PrefectureAdapter
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.widget.FullHeightRecyclerView

class ProfilePrefecturesSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    @BindView
    var tvTitle: TextView? = null

    @JvmField
    @BindView
    var tvIsSelectedAllPrefecture: TextView? = null

    @JvmField
    @BindView
    var rvPrefectureList: FullHeightRecyclerView? = null

    private val prefectures: ArrayList<Prefecture> = ArrayList()
    /**
     * When the list view exists, init replaces this with a new adapter over the same list.
     */
    private var adapter: PrefectureAdapter = PrefectureAdapter(prefectures)

    init {
        ButterKnife.bind(this, itemView)
        rvPrefectureList?.let { rv ->
            adapter = PrefectureAdapter(prefectures)
            rv.layoutManager = LinearLayoutManager(itemView.context)
            rv.adapter = adapter
        }
    }

    /**
     * Starts from the all-selected label. Only a non-null group whose isSelectedAll is false swaps
     * to the list, so a null group shows the label too.
     */
    fun bind(title: String, prefectureGroup: PrefectureGroup?) {
        tvTitle?.text = title
        tvIsSelectedAllPrefecture?.setVisible(true)
        rvPrefectureList?.setVisible(false)
        prefectureGroup?.let {
            if (!prefectureGroup.isSelectedAll) {
                tvIsSelectedAllPrefecture?.setVisible(false)
                rvPrefectureList?.setVisible(true)
                prefectures.clear()
                prefectures.addAll(prefectureGroup.prefectures)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
