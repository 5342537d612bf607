/*
 * Displays prefectures in a list, one row per entry. ProfilePrefectureViewHolder.bindPrefecture
 * draws each row. The list passed to the constructor is read directly for both the count and the
 * row data.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.meeting4.Prefecture
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.common.ProfilePrefectureViewHolder

/**
 * The adapter has no update method, so changes to the list show only after a notify call made
 * elsewhere.
 */
class PrefectureAdapter(private var prefectures: ArrayList<Prefecture>) : RecyclerView.Adapter<ProfilePrefectureViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilePrefectureViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_section_prefecture, parent, false)
        return ProfilePrefectureViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfilePrefectureViewHolder, position: Int) {
        holder.bindPrefecture(prefectures[position])
    }

    override fun getItemCount(): Int = prefectures.size
}
