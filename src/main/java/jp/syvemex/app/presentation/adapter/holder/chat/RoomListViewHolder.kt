package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView

import app.util.AppEnvironment
import app.util.StoragePaths

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.common.extension.loadBannerImage
import jp.syvemex.app.common.extension.setTextOrDefault
import jp.syvemex.app.common.extension.setDateText as setTimeText
import jp.syvemex.app.common.extension.setViewVisible
import jp.syvemex.app.common.extension.setVisible as showView
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.presentation.widget.CustomSearchView

import adapter.RoomListAdapter

import com.bumptech.glide.Glide

import java.util.Date

/**
 * Base type for the chat room list rows; each nested class binds its own layout through
 * ButterKnife in its init block.
 */
open class RoomListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Top row of the list: search box, banner and schedule button, all of which forward user
     * actions to the interactor.
     */
    class RoomHeader(itemView: View, val interactor: RoomListAdapter.RoomListActions) : RoomListViewHolder(itemView) {

        @JvmField
        @BindView(R.id.sv_search)
        var searchView: CustomSearchView? = null
        @JvmField
        @BindView(R.id.iv_banner)
        var ivBanner: ImageView? = null
        @JvmField
        @BindView(R.id.btnScheduleTime)
        var btnScheduleTime: View? = null
        @JvmField
        @BindView(R.id.tv_schedule_time)
        var tvScheduleTime: TextView? = null

        init {
            // Binding must run before initSearchListener, because searchView stays null until
            // ButterKnife fills it and the listener call would throw.
            ButterKnife.bind(this, itemView)
            initSearchListener()
        }

        @OnClick(R.id.iv_banner)
        fun onClickBanner() {
            interactor.onRefresh()
        }

        @OnClick(R.id.btnScheduleTime)
        fun onClickBtnSchedule() {
            interactor.onHeaderClick()
        }

        fun bindScheduleTime(scheduleTime: String?) {
            if (scheduleTime != null) {
                btnScheduleTime?.setViewVisible(isVisible = true)
                tvScheduleTime?.text = scheduleTime
            } else {
                btnScheduleTime?.setViewVisible(isVisible = false)
            }
        }

        private fun initSearchListener() {
            searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Only submitted queries reach the interactor, and they are trimmed; typing
                    // alone never triggers a search.
                    interactor.onSearch(query.trim())
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Returning false leaves text-change handling to the SearchView's default
                    // behaviour.
                    return false
                }
            })
        }

        fun bindBanner(bannerUrl: String?, bannerTimestamp: Long, screenId: String) {
            // A null or blank URL hides the banner; a blank non-null URL is still passed to
            // loadBannerImage below while the view stays hidden.
            ivBanner?.visibility = if (bannerUrl == null || bannerUrl.isBlank()) View.GONE else View.VISIBLE
            bannerUrl?.let { ivBanner?.loadBannerImage(it, bannerTimestamp, screenId) }
        }

        fun resetSearch(clearQuery: Boolean) {
            // The query is set with submit false, so clearing it never fires onQueryTextSubmit.
            if (clearQuery) searchView!!.setQuery("", false)
            // Focus is dropped before hiding the keyboard, so it does not reopen from a
            // still-focused search field.
            searchView!!.clearFocus()
            searchView!!.hideKeyboard()
        }

        fun setSearchQuery(result: String) {
            searchView!!.setQuery(result, false)
            searchView!!.clearFocus()
            searchView!!.hideKeyboard()
        }
    }

    /**
     * Row for an approved room; the click listener receives the Room itself, captured afresh on
     * every bindRoom call.
     */
    class RoomApproved(itemView: View, private val onClickListener: (Room) -> Unit, private val onClickPinListener: (Int) -> Unit) : RoomListViewHolder(itemView) {
        @JvmField @BindView(R.id.v_avatar_container) var vAvatarContainer: RelativeLayout? = null
        @JvmField @BindView(R.id.img_avatar) var imgRoom: ImageView? = null
        @JvmField @BindView(R.id.tv_name_room) var tvRoomName: TextView? = null
        @JvmField @BindView(R.id.tv_message) var tvMessage: TextView? = null
        @JvmField @BindView(R.id.tv_number_message) var tvMessageNumber: TextView? = null
        @JvmField @BindView(R.id.tv_time) var tvTime: TextView? = null
        @JvmField @BindView(R.id.iv_pin) var ivPin: AppCompatImageView? = null
        @BindString(value = R.string.AP3001_99) lateinit var string99: String
        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindRoom(room: Room) {
            bindAvatar(room)
            bindRoomName(room)
            bindLastMessage(room)
            bindUnseenCount(room)
            bindTime(room)
            // Pin state is read from Room.isPinned by id, not from the Room passed in.
            setPinned(Room.isPinned(room.id))
            itemView.setOnClickListener { onClickListener.invoke(room) }
            // The pin callback receives adapterPosition at click time, which can be
            // RecyclerView.NO_POSITION while the row is being removed.
            ivPin?.setOnClickListener { onClickPinListener.invoke(adapterPosition) }
        }

        fun bindUnseenCount(room: Room) {
            val number = room.unseenCount
            // Null and zero both hide the badge with INVISIBLE, so it keeps its space and the row
            // layout does not shift.
            if (number == null || number == 0) {
                tvMessageNumber?.visibility = View.INVISIBLE
            } else {
                // Counts above 99 show the fixed string99 label instead of the number; for example
                // 150 shows that label, 42 shows "42".
                if (number > 99) {
                    tvMessageNumber?.visibility = View.VISIBLE
                    tvMessageNumber?.text = string99
                } else {
                    // Negative counts reach neither branch, so the badge keeps whatever visibility
                    // and text it had from a previous bind.
                    if (number > 0) {
                        tvMessageNumber?.visibility = View.VISIBLE
                        tvMessageNumber?.text = number.toString()
                    }
                }
            }
        }

        fun setPinned(isPinned: Boolean) {
            ivPin?.isActivated = isPinned
        }

        fun bindLastMessage(room: Room) {
            val lastMessage = room.lastMessage
            if (lastMessage.isNullOrEmpty()) {
                tvMessage?.visibility = View.GONE
            } else {
                tvMessage?.visibility = View.VISIBLE
                // When isShowLastMessage is false the preview text is replaced by a fixed label,
                // but only if a last message exists.
                if (!room.isShowLastMessage) {
                    tvMessage?.text = AppEnvironment.getString2(R.string.AP2004_LBL_13)
                } else {
                    tvMessage?.text = lastMessage.trim()
                }
            }
        }

        fun bindAvatar(room: Room) {
            vAvatarContainer?.showView()
            val avatarInfo = room.avatarInfo
            // avatarInfo.fourth selects the grey placeholder instead of loading a member avatar.
            if (!avatarInfo.fourth) {
                val memberFile = StoragePaths.staffFullPath(avatarInfo.first, avatarInfo.second)
                // A missing first value falls back to the application's default avatar URL;
                // otherwise third is used as the fallback.
                val avatarDefaultUrl = if (avatarInfo.first.isNullOrEmpty()) AppEnvironment.application.getDefaultAvatarName() else avatarInfo.third
                imgRoom?.loadAvatar(avatarInfo.first, memberFile,
                                    lastName = avatarDefaultUrl,
                                    avatarContainer = vAvatarContainer)
            } else {
                // Placeholder image instead of a member avatar
                imgRoom?.let { Glide.with(it).clear(it) }
                // Because rows are recycled, the placeholder must overwrite any avatar left from a
                // previous room.
                imgRoom?.let { Glide.with(it).load(R.drawable.thumb_user_gray).into(it) }
            }
        }

        fun bindRoomName(room: Room) {
            tvRoomName?.text = room.displayNameOfRoomFinal
        }

        fun bindTime(room: Room) {
            val timestamp = room.lastMessageTimestamp
            // A null or non-positive timestamp blanks the time, so a recycled row never shows a
            // stale time.
            if (timestamp == null || timestamp <= 0) {
                tvTime?.text = ""
            } else {
                tvTime?.setTimeText(Date(timestamp))
            }
        }
    }

    /**
     * Row for a room that is not yet approved; it shows no message, badge or time binding.
     */
    class RoomNotApproved(itemView: View, onClickListener: (Int) -> Unit, private val onClickPinListener: (Int) -> Unit) : RoomListViewHolder(itemView) {
        @JvmField @BindView(R.id.v_avatar_container) var vAvatarContainer: RelativeLayout? = null
        @JvmField @BindView(R.id.img_avatar) var imgRoom: ImageView? = null
        @JvmField @BindView(R.id.tv_name_room) var tvRoomName: TextView? = null
        @JvmField @BindView(R.id.tv_time) var tvTime: TextView? = null
        @JvmField
        @BindView(R.id.iv_pin)
        var ivPin: AppCompatImageView? = null
        @BindString(value = R.string.AP2003_LBL_5) lateinit var nameRoom: String

        init {
            ButterKnife.bind(this, itemView)
            // Listeners are set once in init and read adapterPosition at click time, so they stay
            // correct after rebinding.
            itemView.setOnClickListener { onClickListener.invoke(adapterPosition) }
            ivPin?.setOnClickListener { onClickPinListener.invoke(adapterPosition) }
        }

        fun bindRoom(room: Room) {
            bindAvatar(room)
            bindRoomName(room)
            setPinned(Room.isPinned(room.id))
        }

        fun setPinned(isPinned: Boolean) {
            ivPin?.isActivated = isPinned
        }

        fun bindAvatar(room: Room) {
            vAvatarContainer?.showView()
            val avatarInfo = room.avatarInfo
            if (!avatarInfo.fourth) {
                val memberFile = StoragePaths.staffFullPath(avatarInfo.first, avatarInfo.second)
                val avatarDefaultUrl = if (avatarInfo.first.isNullOrEmpty()) AppEnvironment.application.getDefaultAvatarName() else avatarInfo.third
                imgRoom?.loadAvatar(avatarInfo.first, memberFile,
                                    lastName = avatarDefaultUrl,
                                    avatarContainer = vAvatarContainer)
            } else {
                // Placeholder image instead of a member avatar
                imgRoom?.let { Glide.with(it).clear(it) }
                imgRoom?.let { Glide.with(it).load(R.drawable.thumb_user_gray).into(it) }
            }
        }

        fun bindRoomName(room: Room) {
            // nameRoom is a format string with the display name as its argument.
            tvRoomName?.text = String.format(nameRoom, room.displayNameOfRoomFinal)
        }
    }
}
