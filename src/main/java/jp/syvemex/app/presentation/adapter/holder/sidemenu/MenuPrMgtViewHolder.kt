/*
 * Holds the RecyclerView view holders for side-menu rows: a shared base that owns the title view,
 * and nested subclasses that each fill in one kind of menu item. Every subclass binds its views
 * with ButterKnife in its own init block. The base class never binds, so tvTitle is usable only
 * after a subclass has run that step. The type-specific bind methods call bindMenu first, so
 * title, icon, dimming and visibility are set before the row's own extras. Click callbacks are
 * fixed at construction. Rows derived from Button report the holder's adapter position at the
 * moment of the click.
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
import app.content.change.MenuItem3 as SideMenuItem
import app.util.AppEnvironment
import app.util.DimenConverter
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage as displayAvatar
import jp.syvemex.app.common.extension.getString as getStringResource
import jp.syvemex.app.common.extension.updateChecked
import jp.syvemex.app.presentation.widget.CircleImageView

/**
 * Base holder with only the shared title view. The tvTitle lateinit is filled by ButterKnife.bind
 * in a subclass init, and reading it before that throws.
 */
open class MenuPrMgtViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {}

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    /**
     * Profile row showing the avatar, title and contract status. Its click callback takes no
     * position, unlike the Button family.
     */
    class Profile(itemView: View, onClickItem: () -> Unit) : MenuPrMgtViewHolder(itemView) {
        @BindView(R.id.imv_avatar)
        lateinit var imvAvatar: CircleImageView
        /**
         * These status views are nullable so a layout may omit them. Every use below goes through
         * a safe call, so a missing view is skipped silently.
         */
        @BindView(R.id.layout_status)
        @Nullable
        @JvmField
        var layoutStatus: LinearLayout? = null
        @BindView(R.id.tv_status)
        @Nullable
        @JvmField
        var tvStatus: TextView? = null
        @BindView(R.id.tv_status_extend)
        @Nullable
        @JvmField
        var tvStatusExtent: TextView? = null
        @BindView(R.id.tv_support)
        @Nullable
        @JvmField
        var tvSupport: TextView? = null
        @BindView(R.id.v_avatar_container)
        @JvmField
        var vAvatarContainer: RelativeLayout? = null

        /**
         * Binding must come first, because bindProfile and updateStatus read the bound views.
         */
        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener { onClickItem.invoke() }
        }

        /**
         * User id and image URL may both be null when the item has no user. The container is
         * passed along so the avatar extension can work with it too.
         */
        fun loadAvatar(menu: SideMenuItem.UserMenuItem) {
            imvAvatar.displayAvatar(
                    menu.user?.officeUserId,
                    menu.user?.imageUrl,
                    avatarContainer = vAvatarContainer)
        }

        fun bindProfile(menu: SideMenuItem.UserMenuItem) {
            loadAvatar(menu)
            tvTitle.text = menu.title
            updateStatus(menu)
        }

        /**
         * The status label prefix is always set. The branch then follows the account status
         * string. Any value not listed, including null, hides the status layout and support text
         * and leaves tvStatusExtent unchanged.
         */
        fun updateStatus(menu: SideMenuItem.UserMenuItem) {
            tvStatus?.text = AppEnvironment.getString(R.string.AP7009_LBL_23) + " :"
            when (menu.mrAccountStatus) {
                "IN_USE" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.GONE
                    tvStatusExtent?.text = AppEnvironment.getString(R.string.text_in_use_contract)
                }
                "UNREGISTERING_SCHEDULED" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.GONE
                    tvStatusExtent?.text = AppEnvironment.getString(R.string.text_contract_unregistering_scheduled)
                }
                "PAYMENT_SCHEDULED" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.GONE
                    // This state and CONTRACT_TO show text taken from the item itself rather than
                    // from a string resource.
                    tvStatusExtent?.text = menu.paymentSchedule
                }
                "CONTRACT_TO" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.GONE
                    tvStatusExtent?.text = menu.contractTo
                }
                "PAYMENT_EXPIRE" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    // Only the two expiry states show the support text.
                    tvSupport?.visibility = View.VISIBLE
                    tvStatusExtent?.text = AppEnvironment.getString(R.string.payment_contract_expire)
                    tvStatusExtent?.setTextColor(Color.parseColor("#ed344c"))
                    tvSupport?.text = AppEnvironment.getString(R.string.support_contract)
                }
                "CONTRACT_EXPIRE" -> {
                    layoutStatus?.visibility = View.VISIBLE
                    tvSupport?.visibility = View.VISIBLE
                    tvStatusExtent?.text = AppEnvironment.getString(R.string.text_cancel_contract)
                    tvSupport?.text = AppEnvironment.getString(R.string.support_contract)
                }
                else -> {
                    layoutStatus?.visibility = View.GONE
                    tvSupport?.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Generic icon row. It is open so the badge and switch rows can reuse bindMenu.
     * adapterPosition is read when the click happens, not at construction, so it follows the row
     * if items move.
     */
    open class Button(itemView: View, onClickItem: (Int) -> Unit) : MenuPrMgtViewHolder(itemView) {
        @BindView(R.id.imv_icon)
        lateinit var imvIcon: AppCompatImageView

        init {
            ButterKnife.bind(this, itemView)
            itemView.setOnClickListener { onClickItem.invoke(adapterPosition) }
        }

        fun bindMenu(menu: SideMenuItem.IconMenuItem) {
            tvTitle.text = menu.title

            imvIcon.setImageResource(menu.icon)
            // The ScaleType and padding change only when the flag is true. setPadding takes
            // pixels, so these values are raw px.
            if (menu.isSetPadding) {
               imvIcon.scaleType  = ImageView.ScaleType.CENTER_INSIDE
                imvIcon.setPadding(6, 3, 6, 3)
            }

            // Disabled rows are dimmed to half opacity on both title and icon.
            if (menu.isEnable) {
                tvTitle.alpha = 1f
                imvIcon.alpha = 1f
            } else {
                tvTitle.alpha = 0.5f
                imvIcon.alpha = 0.5f
            }
            // Besides dimming, a disabled row also stops taking clicks.
            itemView.isEnabled = menu.isEnable
            itemView.isClickable = menu.isEnable
            // Visibility is decided by comparing the displayed title text with that string
            // resource. A matching row is hidden when the item lacks the PR management role, and
            // every other row is made visible.
            itemView.visibility = if (menu.title == itemView.getStringResource(R.string.AP5001_LBL_14) && !menu.isPrManagementRole) View.GONE else View.VISIBLE
        }
    }

    /**
     * Button row with a count badge. It binds again in its own init to fill the badge view.
     */
    class Notification(itemView: View, onClickItem: (Int) -> Unit) : Button(itemView, onClickItem) {
        @BindView(R.id.tv_notification_count)
        lateinit var tvNotificationCount: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bindNotification(menu: SideMenuItem.NotificationMenuItem) {
            super.bindMenu(menu)
            setNotificationCount(menu.notificationCount)
        }

        /**
         * The badge is capped. For example, 5 shows "5", 150 shows the AP5003_99 string, and 0 or
         * a negative count hides the badge.
         */
        fun setNotificationCount(count: Int) {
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
     * Button row with an optional switch. Both views are nullable, so a layout without the switch
     * still works.
     */
    class Icon(itemView: View,
                    onClickItem: (Int) -> Unit,
                    onIconChangedListener: (Boolean) -> Unit
                   ) : Button(itemView, onClickItem) {
        @BindView(R.id.imv_icon)
        @JvmField
        var ivIcon: AppCompatImageView? = null
        @BindView(R.id.switch_passcode)
        @JvmField
        var switchIcon: SwitchCompat? = null
        /**
         * One listener instance is kept so the same object can be attached in init and handed to
         * updateChecked later.
         */
        private val checkedListener: CompoundButton.OnCheckedChangeListener

        init {
            ButterKnife.bind(this, itemView)

            checkedListener =  CompoundButton.OnCheckedChangeListener { _, isChecked -> onIconChangedListener.invoke(isChecked) }

            // The listener is attached only when the layout actually contains the switch.
            if (switchIcon != null) {
                switchIcon!!.setOnCheckedChangeListener(checkedListener)
            }
        }

        /**
         * Does nothing to the switch when it is absent. Otherwise it sets the switch from
         * iconState, passing false and the stored listener to updateChecked.
         */
        fun bindIcon(menu: SideMenuItem.IconStateMenuItem) {
            super.bindMenu(menu)
            if(switchIcon!=null)
                switchIcon!!.updateChecked(menu.iconState, false, checkedListener)
        }

        fun setIconChecked(passCodeChecked: Boolean) {
            if (switchIcon != null) {
                switchIcon!!.updateChecked(passCodeChecked, listener = checkedListener)
            }
        }
    }
    /**
     * Button row with a required passcode switch. Unlike Icon, init does not attach the listener
     * to the switch. It is only handed to updateChecked.
     */
    class PassCode(itemView: View,
                        onClickItem: (Int) -> Unit,
                        onPassCodeStateChangedListener: (Boolean) -> Unit
    ) : Button(itemView, onClickItem) {
        @BindView(R.id.switch_passcode)
        lateinit var switchPassCode: SwitchCompat
        private val checkedListener: CompoundButton.OnCheckedChangeListener

        init {
            ButterKnife.bind(this, itemView)

            checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> onPassCodeStateChangedListener.invoke(isChecked) }

        }

        fun bindPassCode(menu: SideMenuItem.PassCodeMenuItem) {
            super.bindMenu(menu)
            setPassCodeChecked(menu.passCodeState)
        }

        /**
         * Both bindPassCode and external callers go through here, so the switch state is always
         * set via updateChecked with the stored listener.
         */
        fun setPassCodeChecked(passCodeChecked: Boolean) {
            switchPassCode.updateChecked(passCodeChecked, listener = checkedListener)
        }
    }

    /**
     * Button row with a request counter. It reuses the tv_notification_count view id for its
     * badge.
     */
    class Request(itemView: View, onClickItem: (Int) -> Unit) : Button(itemView, onClickItem) {
        @BindView(R.id.tv_notification_count)
        lateinit var tvRequestCancelCount: TextView
        @BindView(R.id.lln_item)
        @JvmField
        var llnItem: LinearLayout? = null

        init {
            ButterKnife.bind(this, itemView)
            // Collapsed until setDefaultHeight() is called
            val layoutParams = llnItem!!.layoutParams
            // A height of 0 keeps the row hidden without changing its visibility. Reassigning
            // layoutParams makes the view apply the new height.
            layoutParams.height = 0
            llnItem!!.layoutParams = layoutParams
        }

        fun bindRequest(menu: SideMenuItem.RequestMenuItem) {
            super.bindMenu(menu)
            setRequestCount(menu.requestTotalCount)
        }

        /**
         * Uses the same capping rule as the notification badge: more than 99 shows the AP5003_99
         * string, and 0 or less hides the badge.
         */
        fun setRequestCount(count: Int) {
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
         * Expands the row collapsed in init. 56dp is converted to pixels, and toInt truncates any
         * fraction, so 2.625 density gives 147.0 and then 147 px.
         */
        fun setDefaultHeight() {
            val layoutParams = llnItem!!.layoutParams
            layoutParams.height = DimenConverter.dpToPx(56.0f).toInt()
            llnItem!!.layoutParams = layoutParams
        }
    }
}
