/*
 * Shows every user's full name in a single horizontal row, with no cap and no see-more slot. The
 * RecyclerView creates its adapter in onFinishInflate and forwards clear and set calls to it; the
 * adapter keeps its own sorted copy of the users and always creates the same Member holder. Member
 * rows use the first and last name joined without a space, replace it with a label for invalid
 * accounts and dim locked ones.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setTextSafe
import jp.syvemex.app.domain.model.User

class ToUserViewHorizontal : RecyclerView {
    /**
     * Set only in onFinishInflate after XML inflation; calling clearUsers, setData or
     * setOnClickMoreListener earlier throws on the uninitialized lateinit.
     */
    private lateinit var mAdapter: HorizontalMemberAdapter

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun setupRecyclerView() {
        // Horizontal and not reversed, so the first sorted user sits at the start edge.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = HorizontalMemberAdapter(context)
        adapter = mAdapter
    }

    fun clearUsers() {
        mAdapter.clearUsers()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupRecyclerView()
    }

    fun setData(users: List<User>) {
        mAdapter.setUsers(users)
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
                if (user != null && user.accountInvalid) {
                    tvName.text = textInvalidAccount
                } else {
                    // Unlike the grid version, the name comes from
                    // fullNameFromFirstAndLastNameNoSpace; a null user passes null to setTextSafe.
                    tvName.setTextSafe(user?.fullNameFromFirstAndLastNameNoSpace)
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
    }

    class HorizontalMemberAdapter(context: Context, private var onClickMore: (() -> Unit)? = null) :
        RecyclerView.Adapter<ToMemberViewHolder>() {

        private val inflater = LayoutInflater.from(context)
        private val users = ArrayList<User>()

        fun clearUsers() {
            if (users.isNotEmpty()) {
                users.clear()
                // Skipping the notify on an already empty list avoids a needless full rebind.
                notifyDataSetChanged()
            }
        }

        /**
         * Every stored user gets a slot, so the row grows with the list.
         */
        override fun getItemCount(): Int {
            return users.size
        }

        override fun onBindViewHolder(holder: ToMemberViewHolder, position: Int) {
            // onCreateViewHolder only builds Member holders, so this check always passes.
            if (holder is ToMemberViewHolder.Member) {
                holder.bindUser(users[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToMemberViewHolder {
            val viewHolder: ToMemberViewHolder
            inflater.inflate(
                R.layout.item_to_member_horizontal,
                parent,
                false
            ).also {
                viewHolder = ToMemberViewHolder.Member(it)
            }
            return viewHolder
        }

        fun setUsers(listUser: List<User>) {
            if (users.isNotEmpty()) {
                users.clear()
            }
            // Same ordering as the grid: valid before invalid, unlocked before locked, stable
            // otherwise, copied into the adapter's own list.
            users.addAll(listUser.sortedWith(compareBy({ it.accountInvalid }, { it.accountLock })))
            notifyDataSetChanged()
        }

        fun setOnClickMore(callback: (() -> Unit)?) {
            onClickMore = callback
        }
    }
}
