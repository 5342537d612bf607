/*
 * Shows a capped two-column grid of user names, where the final slot can become a count of users
 * not shown. The RecyclerView builds its adapter in onFinishInflate and forwards clear, set, cap
 * and click calls to it. The adapter keeps a sorted copy of the users plus a separate total, and
 * derives item count and the see-more slot from that total and the cap rather than from the list
 * size. Member rows show the name or an invalid-account label, and dim locked accounts.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import app.widget.decoration.SpaceDecoration
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.expandTouchArea
import jp.syvemex.app.common.extension.setTextSafe
import jp.syvemex.app.domain.model.User
import kotlin.math.min
import app.util.DimenConverter

class ToUserView : RecyclerView {
    /**
     * Assigned only in onFinishInflate, which runs after XML inflation; any forwarding method
     * called before that throws because the lateinit property is still uninitialized.
     */
    private lateinit var mAdapter: MemberAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun setupRecyclerView() {
        layoutManager = GridLayoutManager(context, 2)
        mAdapter = MemberAdapter(context)
        adapter = mAdapter
        val space = DimenConverter.dpToPx(6F)
        addItemDecoration(SpaceDecoration(1, space))
    }

    fun clearUsers() {
        mAdapter.clearUsers()
    }

    fun setUsers(users: List<User>, totalCount: Int) {
        mAdapter.setUsers(users, totalCount)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView()
    }

    fun setMaxItemDisplay(max: Int) {
        mAdapter.setMaxItems(max)
    }

    fun setOnClickMoreListener(cb: () -> Unit) {
        mAdapter.setOnClickMore(cb)
    }

    open class ToMemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class Member(itemView: View) : ToMemberViewHolder(itemView) {
            @BindView(R.id.tv_name)
            lateinit var tvName: TextView
            @BindString(R.string.AP3000_C_LBL_3_4_2)
            lateinit var textInvalidAccount: String

            init {
                ButterKnife.bind(this, itemView)
            }

            fun bindUser(user: User?) {
                // An invalid account hides the name entirely, and the lock flag below only changes
                // the text colour, so a locked, invalid user shows the label dimmed.
                if (user != null && user.accountInvalid) {
                    tvName.text = textInvalidAccount
                } else {
                    tvName.setTextSafe(user?.name)
                }
                tvName.setTextColor(
                    if (user != null && user.accountLock) ContextCompat.getColor(
                        itemView.context,
                        R.color.ap3006_text_primary_alpha
                    )
                    else ContextCompat.getColor(
                        itemView.context,
                        R.color.ap3006_text_primary
                    )
                )
            }
        }

        class SeeMore(itemView: View, onClickSeeMore: () -> Unit) : ToMemberViewHolder(itemView) {
            @BindView(R.id.tv_more)
            lateinit var tvMore: TextView
            @BindString(R.string.AP3000_C_LBL_10)
            lateinit var seeMoreText: String

            init {
                ButterKnife.bind(this, itemView)
                tvMore.expandTouchArea(0, 13, 0, 13)
                tvMore.setOnClickListener { view -> onClickSeeMore.invoke() }
            }

            fun showCount(count: Int) {
                tvMore.text = String.format(seeMoreText, count)
            }
        }
    }

    class MemberAdapter(context: Context, private var onClickMore: (() -> Unit)? = null) :
        RecyclerView.Adapter<ToMemberViewHolder>() {

        private val inflater = LayoutInflater.from(context)
        private val users = ArrayList<User>()
        private var totalCount = 0
        private var maxItemDisplay = 10

        // The last visible slot turns into a "see more" item when not every user fits
        override fun getItemViewType(position: Int): Int {
            // Example with the default cap of 10: totalCount 15 gives 10 items and position 9
            // becomes ITEM_MORE; totalCount 10 shows ten members; totalCount 4 gives only 4 items,
            // so position 9 never occurs.
            return if (position == maxItemDisplay - 1 && totalCount != maxItemDisplay) ITEM_MORE else ITEM_MEMBER
        }

        override fun getItemCount(): Int {
            // Counted from totalCount, not users.size, so users must hold an entry for every
            // member position below this count or onBindViewHolder fails with an index error.
            return min(totalCount, maxItemDisplay)
        }

        fun clearUsers() {
            if (users.isNotEmpty()) {
               users.clear()
                totalCount = 0
                notifyDataSetChanged()
            }
        }

        override fun onBindViewHolder(holder: ToMemberViewHolder, position: Int) {
            if (holder is ToMemberViewHolder.Member) {
                holder.bindUser(users[position])
            } else {
                // Counts the hidden users plus the one this slot replaces: totalCount 15 with a
                // cap of 10 gives 15 - 9 = 6.
                val more = totalCount - (maxItemDisplay -1)
                (holder as ToMemberViewHolder.SeeMore).showCount(more)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToMemberViewHolder {
            val viewHolder: ToMemberViewHolder
            if (viewType == ITEM_MEMBER) {
                inflater.inflate(R.layout.item_to_member, parent, false).also {
                    viewHolder = ToMemberViewHolder.Member(it)
                }
            } else {
                inflater.inflate(R.layout.item_to_more_member, parent, false).also {
                    // A bound reference to the adapter method, so the holder calls whatever
                    // callback onClickMore holds at click time, including one set after the holder
                    // was created.
                    viewHolder = ToMemberViewHolder.SeeMore(it, ::onClickSeeMore)
                }
            }
            return viewHolder
        }


        private fun onClickSeeMore() {
            onClickMore?.invoke()
        }

        fun setUsers(listUser: List<User>, totalCount: Int) {
            if (users.isNotEmpty()) {
                users.clear()
            }
            // Booleans order false before true, so valid accounts come first and invalid ones
            // last, with unlocked before locked inside each group; the sort is stable, so input
            // order is otherwise kept, and the caller's list is left unchanged.
            users.addAll(listUser.sortedWith(compareBy({ it.accountInvalid }, { it.accountLock })))
            this.totalCount = totalCount
            notifyDataSetChanged()
        }

        fun setMaxItems(max: Int) {
            // Changing the cap alters both the item count and which position is the see-more slot,
            // hence a full refresh.
            maxItemDisplay = max
            notifyDataSetChanged()
        }

        fun setOnClickMore(callback: (() -> Unit)?) {
            onClickMore = callback
        }

        companion object {
            private const val ITEM_MEMBER = 1
            private const val ITEM_MORE = 2
        }
    }
}
