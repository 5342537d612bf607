/*
 * Backs the three kinds of rows in the group list: the header with its banner, schedule and search
 * field, the row summing the articles addressed to the user, and one row per group. Each holder
 * first runs the base init, which binds ButterKnife fields such as string99. It then looks up its
 * own views with requireViewById, which throws if an id is missing from the row layout. Clicks are
 * forwarded as the holder's adapterPosition to lambdas from the adapter, while the header calls
 * the adapter's interactor directly. The group and summary rows share showCount, which hides a
 * badge whose count is zero or less.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.GroupListAdapter
import app.util.StoragePaths
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.FirebaseStorage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser

/**
 * The rows of GroupListAdapter: the header (banner, schedule, search), the row of groups with
 * articles addressed to the user, and one row a group.
 */
abstract class GroupListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Shown in place of a contributor whose account is no longer valid (GroupListViewHolder_ViewBinding). */
    lateinit var string99: String

    /**
     * The base init runs before any subclass property initializer, so bound fields like string99
     * are set before the nested holders find their views.
     */
    init {
        ButterKnife.bind(this, itemView)
    }

    class GroupApproved(
        itemView: View,
        onGroupClick: (Int) -> Unit,
        onPinClick: (Int) -> Unit
    ) : GroupListViewHolder(itemView) {
        private val tvGroupName: TextView = itemView.requireViewById(R.id.tv_group_name)
        private val ivGroupIcon: ImageView = itemView.requireViewById(R.id.iv_group_icon)
        private val tvContributor: TextView = itemView.requireViewById(R.id.tv_contributor)
        private val tvLastArticle: TextView = itemView.requireViewById(R.id.tv_last_article)
        private val tvTime: TextView = itemView.requireViewById(R.id.tv_time)
        private val tvUnseen: TextView = itemView.requireViewById(R.id.tv_unseen)
        private val tvUnseenTo: TextView = itemView.requireViewById(R.id.tv_unseen_to)
        private val ivPin: ImageView = itemView.requireViewById(R.id.iv_pin)

        init {
            // adapterPosition is read when the tap happens, not when the listener is made, so a
            // recycled holder reports the row it shows now.
            itemView.setOnClickListener { onGroupClick(adapterPosition) }
            ivPin.setOnClickListener { onPinClick(adapterPosition) }
        }

        fun bindGroupUser(groupUser: GroupUser) {
            setTitleText(groupUser)
            // A null id skips setGroupIcon, which leaves the icon view as it was.
            groupUser.id?.let { setGroupIcon(it, groupUser.type) }
            setContributorLine(groupUser.getContributorName(), groupUser.isContributorInvalid(),
                groupUser.lastArticle, groupUser.isShowLastArticle())
            setLatestArticleTime(groupUser.lastArticlePosted)
            setUnseenToCount(groupUser.unseenToCount)
            setUnseenCount(groupUser.unseenCount)
            setPinned(groupUser.isPinned)
        }

        fun setTitleText(groupUser: GroupUser) {
            tvGroupName.text = groupUser.title
        }

        /** Official groups keep the app's own icon; the others load theirs from the group's storage. */
        fun setGroupIcon(groupId: String, type: GroupType) {
            if (type is GroupType.Official) {
                // Clearing first cancels any Glide request still loading into this recycled view,
                // so an earlier group's icon cannot land on top of the official one.
                Glide.with(ivGroupIcon).clear(ivGroupIcon)
                ivGroupIcon.setImageResource(R.drawable.ic_group_official_p6b)
                return
            }
            val ref = FirebaseStorage.getInstance().getReference(StoragePaths.groupIconPath(groupId))
            Glide.with(ivGroupIcon).load(ref).placeholder(R.drawable.ic_group_default_p6b).into(ivGroupIcon)
        }

        fun setContributorLine(name: String?, invalid: Boolean, latestArticle: String?, show: Boolean) {
            // The contributor and last-article lines are shown or hidden together, and their text
            // is still set while they are hidden.
            val visibility = if (show) View.VISIBLE else View.GONE
            tvContributor.visibility = visibility
            tvLastArticle.visibility = visibility
            // An invalid contributor shows string99 whatever name is passed in. string99 is
            // lateinit, so reading it before it is bound throws.
            tvContributor.text = if (invalid) string99 else name
            tvLastArticle.text = latestArticle
        }

        fun setLatestArticleTime(posted: Long?) {
            // A null time clears the label. Otherwise the device time zone applies, so 0 formats
            // as 1970/01/01 00:00 in UTC and as 1970/01/01 09:00 in Japan time.
            tvTime.text = posted?.let { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN).format(Date(it)) }
        }

        fun setUnseenCount(count: Int) = showCount(tvUnseen, count)

        fun setUnseenToCount(count: Int) = showCount(tvUnseenTo, count)

        fun setPinned(pinned: Boolean) {
            ivPin.isSelected = pinned
        }
    }

    class GroupHeader(
        itemView: View,
        private val interactor: GroupListAdapter.GroupListInteractor
    ) : GroupListViewHolder(itemView) {
        private val ivBanner: ImageView = itemView.requireViewById(R.id.iv_banner)
        private val tvSchedule: TextView = itemView.requireViewById(R.id.tv_schedule)
        private val edtSearch: EditText = itemView.requireViewById(R.id.edt_search)

        init {
            ivBanner.setOnClickListener { interactor.onBannerTapped() }
            tvSchedule.setOnClickListener { interactor.onHeaderTapped() }
            // The watcher also fires for programmatic changes, so applySearchQuery and
            // clearSearchQuery reach onFilterChanged too.
            edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every edit reports, so typing ab sends (true, "a") and then (true, "ab"),
                    // while an emptied field sends (false, "").
                    val query = s?.toString().orEmpty()
                    interactor.onFilterChanged(query.isNotEmpty(), query)
                }
            })
        }

        fun setScheduleTime(name: String?) {
            // Null and empty names both hide the schedule label.
            tvSchedule.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvSchedule.text = name
        }

        /** The banner is cached by its id and time, so a new time loads it again. */
        fun loadBanner(label: String?, timestamp: Long, screenId: String) {
            // Returning here also skips onScreenOpened, which otherwise runs on every call that
            // has a label, each rebind included.
            if (label == null) return
            val ref = FirebaseStorage.getInstance().getReference(StoragePaths.bannerPath(label))
            // For example, label top at time 100 is keyed as top_100, and the same label at time
            // 200 is a different key.
            Glide.with(ivBanner).load(ref).signature(ObjectKey("${label}_$timestamp")).into(ivBanner)
            interactor.onScreenOpened(screenId)
        }

        fun setSearchText(subtitle: String?) {
            edtSearch.hint = subtitle
        }

        fun applySearchQuery(title: String?) {
            // Comparing first keeps setText, and with it the watcher, from firing when the field
            // already shows the query. A null title counts as empty, and setText(null) empties the
            // field.
            if (edtSearch.text.toString() != title.orEmpty()) edtSearch.setText(title)
        }

        fun clearSearchQuery(flag: Boolean) {
            // Clearing goes through the watcher, which then reports the empty query.
            if (flag) edtSearch.text.clear()
        }
    }

    class GroupTo(
        itemView: View,
        onClick: () -> Unit
    ) : GroupListViewHolder(itemView) {
        private val tvUnseenTo: TextView = itemView.requireViewById(R.id.tv_unseen_to)
        private val tvUnseen: TextView = itemView.requireViewById(R.id.tv_unseen)

        init {
            itemView.setOnClickListener { onClick() }
        }

        fun setUnseenCounts(totalTo: Int, totalUnseen: Int) {
            setUnseenToCount(totalTo)
            setTotalArticleUnseen(totalUnseen)
        }

        fun setUnseenToCount(count: Int) = showCount(tvUnseenTo, count)

        fun setTotalArticleUnseen(count: Int) = showCount(tvUnseen, count)
    }

    protected fun showCount(view: TextView, count: Int) {
        // A count of 3 shows "3", while 0 or any negative count hides the badge, though its text
        // is still written.
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
        view.text = count.toString()
    }
}
