/*
 * Provides RecyclerView view holders for a side menu, with one nested subclass for each kind of
 * menu row. Each constructor runs ButterKnife.bind on the row view and sets up its click or switch
 * callbacks, and the adapter then calls the matching bind method with a SideMenuItem of the right
 * type. Button handles the title, the icon, the enabled look and click forwarding, and the other
 * row types build on it: Notification and Request add a count badge, PassCode and Icon add a
 * switch, and Request can also expand or collapse. Profile stands alone and shows the avatar, the
 * name and a contract status line.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu

import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import app.util.AppEnvironment
import app.util.DimenConverter

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setSwitchChecked
import jp.syvemex.app.presentation.widget.CircleImageView

import app.content.change.MenuItem2 as SideMenuItem

open class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Base for every clickable icon row; subclasses call bindMenu first and then bind their own
     * extra views.
     */
    open class Button(itemView: View, onClickItem: (Int) -> Unit) : MenuViewHolder(itemView) {
        @BindView(R.id.imv_icon)
        lateinit var imvIcon: AppCompatImageView

        init {
            ButterKnife.bind(this, itemView)
            // adapterPosition is read when the click happens, not when the holder is built, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener { onClickItem(adapterPosition) }
        }

        fun bindMenu(menu: SideMenuItem.IconMenuItem) {
            tvTitle.text = menu.title
            imvIcon.setImageResource(menu.icon)
            // When the flag is false nothing here runs, so the scale type and padding keep
            // whatever the view already had; setPadding takes pixel values.
            if (menu.isSetPadding) {
                imvIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imvIcon.setPadding(6, 3, 6, 3)
            }
            // A disabled row is drawn at half opacity and is also made non-enabled and
            // non-clickable, so the click listener set in init does not fire for it.
            if (menu.isEnable) {
                tvTitle.alpha = 1f
                imvIcon.alpha = 1f
            } else {
                tvTitle.alpha = 0.5f
                imvIcon.alpha = 0.5f
            }
            itemView.isEnabled = menu.isEnable
            itemView.isClickable = menu.isEnable
        }
    }

    /**
     * Menu row that shows a count badge next to the usual title and icon.
     */
    class Notification(itemView: View, onClickItem: (Int) -> Unit) : Button(itemView, onClickItem) {

        @BindView(R.id.tv_notification_count)
        lateinit var tvNotificationCount: TextView

        init {
            // Button's init has already bound the inherited views; this second bind is what fills
            // tvNotificationCount.
            ButterKnife.bind(this, itemView)
        }

        /**
         * Bind notification
         *
         * @param menu the menu item
         */
        fun bindNotification(menu: SideMenuItem.NotificationMenuItem) {
            super.bindMenu(menu)
            setCount(menu.notificationCount)
        }

        /**
         * Set the number of notifications
         *
         * @param count the count number
         */
        fun setCount(count: Int) {
            // Zero or a negative count hides the badge. A count of 7 shows "7", and a count of 150
            // shows the AP5003_99 string resource instead of the number.
            if (count > 0) {
                tvNotificationCount.visibility = View.VISIBLE
                if (count > 99) {
                    tvNotificationCount.text = itemView.context.getString(R.string.AP5003_99)
                } else {
                    tvNotificationCount.text = count.toString()
                }
            } else {
                tvNotificationCount.visibility = View.GONE
            }
        }
    }

    /**
     * Menu row with a switch whose checked changes are passed to onPassCodeStateChangedListener.
     */
    class PassCode(itemView: View, onClickItem: (Int) -> Unit, onPassCodeStateChangedListener: (Boolean) -> Unit)
        : Button(itemView, onClickItem) {

        @BindView(R.id.switch_passcode)
        lateinit var switchPassCode: SwitchCompat

        /**
         * Built once in init so that every call to setSwitchChecked receives the same listener
         * instance.
         */
        private val checkedChangeListener: CompoundButton.OnCheckedChangeListener

        init {
            ButterKnife.bind(this, itemView)
            checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                onPassCodeStateChangedListener(isChecked)
            }
        }

        fun bindPassCode(menu: SideMenuItem.PassCodeMenuItem) {
            super.bindMenu(menu)
            setPassCodeState(menu.passCodeState)
        }

        /**
         * set passcode state
         *
         * @param isEnable is enable passcode
         */
        fun setPassCodeState(isEnable: Boolean) {
            switchPassCode.setSwitchChecked(isEnable, listener = checkedChangeListener)
        }
    }

    /**
     * Request row with a count badge and a child area that starts at height zero and is resized by
     * expand and collapse.
     */
    class Request(itemView: View, onClickItem: (Int) -> Unit) : Button(itemView, onClickItem) {

        @BindView(R.id.tv_notification_count)
        lateinit var tvRequestCancelCount: TextView

        @BindView(R.id.lln_item)
        @JvmField
        var llnItem: LinearLayout? = null

        init {
            ButterKnife.bind(this, itemView)
            // Default request menu item is collapsed
            val param = llnItem?.layoutParams
            // The !! throws if llnItem was not bound or has no layout params, and the same holds
            // in collapse and expand.
            param!!.height = 0
            llnItem?.layoutParams = param
        }

        /**
         * Bind request menu item
         *
         * @param menu the request menu item
         */
        fun bindRequest(menu: SideMenuItem.RequestMenuItem) {
            super.bindMenu(menu)
            // Uses requestTotalCount as the badge value, so this row follows the same 0, 1 to 99
            // and over-99 rules as Notification.setCount.
            setCount(menu.requestTotalCount)
        }

        /**
         * Set the number of request cancel
         *
         * @param count the count number
         */
        fun setCount(count: Int) {
            // Same rules as Notification.setCount, applied to this row's own badge field.
            if (count > 0) {
                tvRequestCancelCount.visibility = View.VISIBLE
                if (count > 99) {
                    tvRequestCancelCount.text = itemView.context.getString(R.string.AP5003_99)
                } else {
                    tvRequestCancelCount.text = count.toString()
                }
            } else {
                tvRequestCancelCount.visibility = View.GONE
            }
        }

        /**
         * Collapse child request menu
         */
        fun collapse() {
            val param = llnItem?.layoutParams
            param!!.height = 0
            llnItem?.layoutParams = param
        }

        /**
         * Expand child request menu
         */
        fun expand() {
            val param = llnItem?.layoutParams
            // The open height is DimenConverter.Dp.toPx(56f) cut to an Int; collapse resets it to
            // 0, and the new params take effect once they are assigned back.
            param!!.height = DimenConverter.Dp.toPx(56f).toInt()
            llnItem?.layoutParams = param
        }
    }

    /**
     * Toggle row that binds its switch to the same switch_passcode id as PassCode, but reports
     * changes through onIconChangedListener.
     */
    class Icon(itemView: View, onClickItem: (Int) -> Unit, onIconChangedListener: (Boolean) -> Unit)
        : Button(itemView, onClickItem) {

        @BindView(R.id.switch_passcode)
        @JvmField
        var switchIcon: SwitchCompat? = null

        @BindView(R.id.imv_icon)
        @JvmField
        var ivIcon: AppCompatImageView? = null

        private val checkedChangeListener: CompoundButton.OnCheckedChangeListener

        init {
            ButterKnife.bind(this, itemView)
            checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                onIconChangedListener(isChecked)
            }
            // Unlike PassCode, this row attaches its listener to the switch as soon as it is
            // built, before any bind call.
            switchIcon?.setOnCheckedChangeListener(checkedChangeListener)
        }

        fun bindIcon(menu: SideMenuItem.IconToggleMenuItem) {
            super.bindMenu(menu)
            // The menu's iconState sets the switch during bind; setIconState is the later path and
            // uses the extension's default for the second argument.
            switchIcon?.setSwitchChecked(menu.iconState, false, checkedChangeListener)
        }

        fun setIconState(isEnable: Boolean) {
            switchIcon?.setSwitchChecked(isEnable, listener = checkedChangeListener)
        }
    }

    /**
     * Profile header row; its click callback takes no position, and it does not inherit the icon
     * and enabled handling from Button.
     */
    class Profile(itemView: View, onClickItem: () -> Unit) : MenuViewHolder(itemView) {

        @BindView(R.id.v_avatar_container)
        @JvmField
        var vAvatarContainer: RelativeLayout? = null

        @BindView(R.id.imv_avatar)
        lateinit var imvAvatar: CircleImageView

        @BindView(R.id.layout_status)
        @Nullable
        @JvmField
        var layoutStatus: LinearLayout? = null

        @BindView(R.id.tv_support)
        @Nullable
        @JvmField
        var tvSupport: TextView? = null

        @BindView(R.id.tv_status)
        @Nullable
        @JvmField
        var tvStatus: TextView? = null

        @BindView(R.id.tv_status_extend)
        @Nullable
        @JvmField
        var tvStatusExtent: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener { onClickItem() }
        }

        /**
         * load image avatar if exist
         *
         * @param menu The profile menu item
         */
        fun loadAvatar(menu: SideMenuItem.UserMenuItem) {
            // When menu.user is null, both the office user id and the image URL passed here are
            // null.
            imvAvatar.loadAvatarImage(
                officeUserId = menu.user?.officeUserId,
                imageUrl = menu.user?.imageUrl,
                cacheOnly = false,
                avatarContainer = vAvatarContainer
            )
        }

        /**
         * Bind profile data
         *
         * @param menu The profile menu item
         */
        fun bindProfile(menu: SideMenuItem.UserMenuItem) {
            // load avatar if exist
            loadAvatar(menu)
            // set name
            tvTitle.text = menu.title
            // The status is refreshed after the name, so the adapter can also call updateStatus
            // alone when only the contract state changes.
            updateStatus(menu)
        }

        /**
         * Picks what the status area shows from the mrAccountStatus string; a value matching none
         * of the cases, null included, hides the status layout and support text.
         */
        fun updateStatus(menu: SideMenuItem.UserMenuItem) {
            // fill status state
            tvStatus?.setText(AppEnvironment.instance.getString2(jp.syvemex.app.R.string.AP7009_LBL_23) + " :")
            when (menu.mrAccountStatus) {
                "IN_USE" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.GONE
                    tvStatusExtent?.text = AppEnvironment.instance.getString2(R.string.text_in_use_contract)
                }
                "PAYMENT_EXPIRE" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.VISIBLE
                    tvStatusExtent?.text = AppEnvironment.instance.getString2(R.string.payment_contract_expire)
                    tvStatusExtent?.setTextColor(Color.parseColor("#ed344c"))
                    tvSupport?.text = AppEnvironment.instance.getString2(R.string.support_contract)
                }
                "UNREGISTERING_SCHEDULED" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.GONE
                    tvStatusExtent?.text = AppEnvironment.instance.getString2(R.string.text_contract_unregistering_scheduled)
                }
                "CONTRACT_TO" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.GONE
                    tvStatusExtent?.text = menu.contractTo
                }
                "CONTRACT_EXPIRE" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.VISIBLE
                    tvStatusExtent?.text = AppEnvironment.instance.getString2(R.string.text_cancel_contract)
                    tvSupport?.text = AppEnvironment.instance.getString2(R.string.support_contract)
                }
                "PAYMENT_SCHEDULED" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.GONE
                    tvStatusExtent?.text = menu.paymentSchedule
                }
                else -> {
                    layoutStatus?.visibility = View.GONE
                    tvSupport?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Declared in the base class but filled only when a subclass calls ButterKnife.bind, so
     * reading it before then throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
}
