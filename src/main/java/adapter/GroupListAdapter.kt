/*
 * Shows a list of GroupUser rows below a fixed top row at adapter position 0, with one more row at
 * position 1 while the unseen total is at least five. Callers work in group indices, and
 * toItemPosition and toGroupPosition shift them by one or two depending on the hasHeader flag.
 * updateGroups and refreshUnseen recount the unseen totals through the subclass's two counting
 * methods and reset hasHeader before they notify. Partial rebinds carry string keys for group and
 * count rows and Payload objects for the top row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.presentation.adapter.holder.common.GroupListViewHolder

/**
 * Subclasses supply the unseen-count rules, and the interactor receives taps as group indices
 * already translated from adapter positions.
 */
abstract class GroupListAdapter(context: Context?, listGroup: ArrayList<GroupUser>, private var interactor: GroupListInteractor)
	: RecyclerView.Adapter<GroupListViewHolder>() {

	/**
	 * This holds the constructor's list itself, not a copy, so updateGroups clearing and refilling
	 * it also changes the caller's list.
	 */
	private var groups = listGroup
	private val inflater: LayoutInflater = LayoutInflater.from(context)

	companion object {
		// adapter position resolver
		private val ITEM_NORMAL_OFFSET = 1
		// One extra slot for the top row, or two when the unseen-count row is also shown.
		private val ITEM_HEADER_EXTEND_OFFSET = 2
	}

	// header data
	private var headerLabel: String? = null
	private var headerTimestamp: Long = 0
	private var screenId: String = ""

	// count unseen data
	private var unseenToCount: Int = 0
	private var unseenCount: Int = 0
	/**
	 * Set only by refreshUnseen and updateGroups, and it decides every position shift in this
	 * adapter.
	 */
	private var hasHeader: Boolean = false

	// payload
	private var groupName: String? = null

	/**
	 * For example, seven groups give eight rows without the extra row and nine with it.
	 */
	override fun getItemCount(): Int {
		if (hasHeader) {
			return groups.size + ITEM_HEADER_EXTEND_OFFSET
		}
		return groups.size + ITEM_NORMAL_OFFSET
	}

	// group action
	private fun onClickGroupApproved(position: Int) {
		// The adapter position is turned into a group index before it reaches the interactor.
		interactor.onGroupApprovedTapped(toGroupPosition(position))
	}
	private fun onClickPin(position: Int) {
		interactor.onGroupPinTapped(toGroupPosition(position))
	}
	fun updateHeader(label: String?, timestamp: Long, screenId: String) {
		this.headerLabel = label
		this.screenId = screenId
		this.headerTimestamp = timestamp
		// The top row always sits at position 0, so no offset is applied here.
		notifyItemChanged(0, Payload.HeaderPayload(headerLabel, headerTimestamp, this.screenId))
	}
	fun notifyPayloadChanged(position: Int, payload: Any?) {
		// The position argument is a group index, not an adapter position.
		super.notifyItemChanged(toItemPosition(position), payload)
	}

	/**
	 * This recomputes the counts against the current groups, then notifies only what changed: the
	 * extra row is inserted or removed at position 1 when visibility flips, or rebound with both
	 * count keys while it stays shown.
	 */
	fun refreshUnseen() {
		val oldHasHeader = hasHeader
		unseenToCount = countUnseenTo(groups)
		unseenCount = countUnseen(groups)
		hasHeader = isManyUnseen(unseenCount)
		// The flag is compared with its earlier value because an insert or remove must be reported
		// exactly once per visibility change.
		if (oldHasHeader != hasHeader) {
			if (hasHeader) { // new show header to group list
				super.notifyItemInserted(1)
			} else { // new remove header from group list
				super.notifyItemRemoved(1)
			}
		} else {
			if (hasHeader) {
				super.notifyItemChanged(ITEM_NORMAL_OFFSET, "KEY_UNSEEN")
				super.notifyItemChanged(ITEM_NORMAL_OFFSET, "KEY_UNSEEN_TO")
			}
		}
	}

	/**
	 * A group index becomes an adapter position, so with the extra row shown, group 0 maps to
	 * position 2, and otherwise to position 1.
	 */
	private fun toItemPosition(position: Int): Int {
		if (hasHeader) {
			return position + ITEM_HEADER_EXTEND_OFFSET
		} else {
			return position + ITEM_NORMAL_OFFSET
		}
	}

	/**
	 * If has header the group data position will be index at 2
	 * else the group data position will be index at 1
	 */
	protected fun toGroupPosition(position: Int): Int {
		if (hasHeader) {
			return position - ITEM_HEADER_EXTEND_OFFSET
		} else {
			return position - ITEM_NORMAL_OFFSET
		}
	}
	protected fun isHeaderVisible(): Boolean {
		return hasHeader
	}
	/**
	 * The name goes to the top row as a partial update and is also kept, so a later full bind can
	 * reapply it.
	 */
	fun updateSchedule(name: String? = null) {
		groupName = name
		super.notifyItemChanged(0, Payload.GroupNamePayload(name))
	}

	// group action
	fun notifyGroupInserted(position: Int) {
		super.notifyItemInserted(toItemPosition(position))
	}


	fun notifyGroupMoved(currentPosition: Int, movedPosition: Int) {
		super.notifyItemMoved(toItemPosition(currentPosition), toItemPosition(movedPosition))
	}

	fun notifyGroupRemoved(position: Int) {
		super.notifyItemRemoved(toItemPosition(position))
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupListViewHolder {
		// Any view type other than 1 or 8 gets the unseen-count row layout.
		when (viewType) {
			1 -> {
				val view = inflater.inflate(R.layout.item_group, parent, false)
				return GroupListViewHolder.GroupApproved(view, {onClickGroupApproved(it)}, {onClickPin(it)})
			}
			8 -> {
				val view = inflater.inflate(R.layout.item_group_header, parent, false)
				return GroupListViewHolder.GroupHeader(view, interactor)
			}
			else -> {
				val view = inflater.inflate(R.layout.item_group_to, parent, false)
				return GroupListViewHolder.GroupTo(view, {interactor.onGroupToTapped()})
			}
		}
	}

	override fun onBindViewHolder(holder: GroupListViewHolder, position: Int) {
		// The unseen-count row reads the adapter's totals, not any single group's counts.
		if (holder is GroupListViewHolder.GroupTo) {
			val totalTo = unseenToCount
			val totalUnseen = unseenCount
			holder.setUnseenCounts(totalTo, totalUnseen)
		} else if (holder is GroupListViewHolder.GroupApproved) {
			val groupPosition = toGroupPosition(position)
			// This lookup assumes the position belongs to a group row, since the shift by one or
			// two has to land inside groups.
			holder.bindGroupUser(groups[groupPosition])
		} else if (holder is GroupListViewHolder.GroupHeader) {
			holder.setScheduleTime(groupName)
			val label = this.headerLabel
			if (label != null) {
				holder.loadBanner(label, headerTimestamp, screenId)
			}
		}
	}

	/**
	 * Partial update: the group-to row refreshes its unseen counts, a group row refreshes
	 * the fields named by its payload keys, and the header row applies the [Payload] objects.
	 */

	override fun onBindViewHolder(holder: GroupListViewHolder, position: Int, payloads: MutableList<Any>) {
		// A full bind arrives with an empty payload list, so it falls back to the two-argument
		// bind.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position)
		} else if (holder is GroupListViewHolder.GroupTo) {
			for (payload in payloads) {
				when (payload) {
					"KEY_UNSEEN" -> holder.setTotalArticleUnseen(unseenCount)
					"KEY_UNSEEN_TO" -> holder.setUnseenToCount(unseenToCount)
				}
			}
		} else if (holder is GroupListViewHolder.GroupApproved) {
			val groupPosition = toGroupPosition(position)
			// The group is read again at bind time, so each key shows the current data rather than
			// anything stored in the payload.
			val groupUser: GroupUser = groups[groupPosition]
			val latestArticle = groupUser.lastArticle
			for (payload in payloads) {
				when (payload) {
					"KEY_GROUP_NAME" -> holder.setTitleText(groupUser)
					"KEY_GROUP_AVATAR" -> holder.setGroupIcon(groupUser.id!!, groupUser.type)
					"KEY_CONTRIBUTOR" -> holder.setContributorLine(groupUser.getContributorName(), groupUser.isContributorInvalid(), latestArticle, groupUser.isShowLastArticle())
					"KEY_LATEST_ARTICLE" -> {
						holder.setContributorLine(groupUser.getContributorName(), groupUser.isContributorInvalid(), latestArticle, groupUser.isShowLastArticle())
						holder.setLatestArticleTime(groupUser.lastArticlePosted)
					}
					"KEY_CONTENT_LATEST_ARTICLE" -> holder.setContributorLine(groupUser.getContributorName(), groupUser.isContributorInvalid(), latestArticle, groupUser.isShowLastArticle())
					"KEY_UNSEEN_TO" -> holder.setUnseenToCount(groupUser.unseenToCount)
					"KEY_UNSEEN" -> holder.setUnseenCount(groupUser.unseenCount)
					"KEY_PIN_STATE" -> holder.setPinned(groupUser.isPinned)
				}
			}

		} else if (holder is GroupListViewHolder.GroupHeader){
			for (payload in payloads) {
				when (payload) {
					is Payload.HeaderPayload -> holder.loadBanner(payload.label, payload.timestamp, payload.screenId)
					is Payload.GroupNamePayload -> holder.setScheduleTime(payload.name)
					is Payload.SubtitlePayload -> holder.setSearchText(payload.subtitle)
					is Payload.TitlePayload -> holder.applySearchQuery(payload.title)
					is Payload.FlagPayload -> holder.clearSearchQuery(payload.flag)
				}
			}
		}
    }

	/**
	 * The list is replaced in place and the counts and hasHeader are recomputed before any
	 * notification is sent.
	 */
	fun updateGroups(listGroup: List<GroupUser>, result: DiffUtil.DiffResult?) {
		// This check runs before clear, so the first load, when nothing was shown yet, takes the
		// full refresh path even when a diff is given.
		val emptyDataSource = groups.isEmpty()

		groups.clear()
		groups.addAll(listGroup)
		unseenToCount = countUnseenTo(groups)
		unseenCount = countUnseen(groups)
		hasHeader = isManyUnseen(unseenCount)

		// Diff positions are group indices, and each callback shifts them by the fixed top row
		// before forwarding them.
		if (result != null && !emptyDataSource) {
			// load update item: the diff's positions leave out the fixed top row
			result.dispatchUpdatesTo(object : ListUpdateCallback {
				override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + ITEM_NORMAL_OFFSET, count)
				override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + ITEM_NORMAL_OFFSET, count)
				override fun onMoved(from: Int, to: Int) = notifyItemMoved(from + ITEM_NORMAL_OFFSET, to + ITEM_NORMAL_OFFSET)
				override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + ITEM_NORMAL_OFFSET, count, payload)
			})
		} else {
			// load initial
			notifyDataSetChanged()
		}
	}
	/**
	 * Five or more unseen items turn on the extra row, so four keeps it hidden and five shows it.
	 */
	private fun isManyUnseen(unseenCount: Int): Boolean {
		return unseenCount >= 5
	}

	/**
	 * Subclasses decide how the unseen-count row's two totals are derived from the groups.
	 */
	abstract fun countUnseenTo(groups: ArrayList<GroupUser>): Int

	abstract fun countUnseen(groups: ArrayList<GroupUser>): Int

	/**
	 * These objects carry partial-update data for the top row, and each type maps to one call on
	 * the header holder.
	 */
	sealed class Payload {
		class HeaderPayload(
			val label: String?,
			val timestamp: Long,
			val screenId: String
		) : Payload()
		class FlagPayload(
			val flag: Boolean = true
		) : Payload()
		class GroupNamePayload(val name: String?) : Payload()
		class TitlePayload protected constructor(): Payload() {
			val title: String? = null
		}
		class SubtitlePayload protected constructor(): Payload() {
			val subtitle: String? = null
		}

	}

	/**
	 * Within this adapter, only the group-to, approved and pin callbacks are invoked directly,
	 * while the whole interactor is handed to the header holder.
	 */
	interface GroupListInteractor {
		fun onGroupSelected(groupName: String)
		fun onLoadMore()
		fun onFilterChanged(searching: Boolean, query: String)
		fun onScreenOpened(screenId: String)
		fun onHeaderTapped()
		fun onBannerTapped()
		fun onGroupToTapped()
		fun onGroupApprovedTapped(groupPosition: Int)
		fun onGroupPinTapped(groupPosition: Int)
	}
}
