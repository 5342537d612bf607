/*
 * Builds the rows of a side menu from a list of MenuItem subtypes. getItemViewType maps each
 * item's subtype to a number, onCreateViewHolder inflates the matching layout and wires the holder
 * to MenuActionListener callbacks, and onBindViewHolder casts the item back to the subtype that
 * holder expects. The payload overload applies partial updates keyed by string constants and falls
 * back to a full bind when no payload arrives. listMenu is held by reference and read by position
 * on every call, so its order and types must match what RecyclerView was last notified about.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.sidemenu.MenuViewHolder
import app.content.change.MenuItem2 as MenuItem

class MenuAdapter(
    context: Context,
    private val listMenu: ArrayList<MenuItem>,
    private val interactor: MenuActionListener
) : RecyclerView.Adapter<MenuViewHolder>() {

    /**
     * Created once from the given context and reused for every row inflated in onCreateViewHolder.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // Each cast depends on getItemViewType and onCreateViewHolder pairing holders with items;
        // for example, a UserMenuItem at position 0 yields type 1, a Profile holder and then
        // bindProfile.
        when (holder) {
            is MenuViewHolder.Profile -> holder.bindProfile(listMenu[position] as MenuItem.UserMenuItem)
            is MenuViewHolder.PassCode -> holder.bindPassCode(listMenu[position] as MenuItem.PassCodeMenuItem)
            is MenuViewHolder.Notification -> holder.bindNotification(listMenu[position] as MenuItem.NotificationMenuItem)
            is MenuViewHolder.Request -> holder.bindRequest(listMenu[position] as MenuItem.RequestMenuItem)
            is MenuViewHolder.Icon -> holder.bindIcon(listMenu[position] as MenuItem.IconToggleMenuItem)
            is MenuViewHolder.Button -> holder.bindMenu(listMenu[position] as MenuItem.IconMenuItem)
        }
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int, payloads: MutableList<Any>) {

        // RecyclerView passes an empty list when a change carries no payload, so the row gets a
        // full bind instead.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Payloads are applied in arrival order; a string matching none of the branches is ignored
        // because the when has no else.
        for (payload in payloads) {
            when {
                // The holder is cast without a check, so this payload must only target a position
                // holding a UserMenuItem or the cast throws; the same rule holds for the next two
                // branches.
                payload == "PAYLOAD_USER_AVATAR" -> (holder as MenuViewHolder.Profile).loadAvatar(
                    listMenu[position] as MenuItem.UserMenuItem
                )
                payload == "PAYLOAD_PASS_CODE_STATE" -> (holder as MenuViewHolder.PassCode).setPassCodeState(
                    (listMenu[position] as MenuItem.PassCodeMenuItem).passCodeState
                )

                payload == "PAYLOAD_ICON_STATE" -> (holder as MenuViewHolder.Icon).setIconState(
                    (listMenu[position] as MenuItem.IconToggleMenuItem).iconState
                )

                // Unlike the branches above, this one checks the holder type, so it can be sent to
                // any row; only notification and request rows refresh their counts.
                payload == "PAYLOAD_INFO_LIST" -> {
                    if (holder is MenuViewHolder.Notification) holder.setCount(
                        (listMenu[position] as MenuItem.NotificationMenuItem).notificationCount
                    )
                    if (holder is MenuViewHolder.Request) holder.setCount(
                        (listMenu[position] as MenuItem.RequestMenuItem).requestTotalCount
                    )
                }

                // Expanding and collapsing are limited to request rows; other holders ignore both
                // payloads.
                payload == "REQUEST_MANAGER_STATE" -> {
                    if (holder is MenuViewHolder.Request) {
                        holder.expand()
                    }
                }

                payload == "HIDE_REQUEST_MANAGER" -> {
                    if (holder is MenuViewHolder.Request) {
                        holder.collapse()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // Types 3 and 6 share the pass code layout, and types 4 and 5 share the notification
        // layout, differing only in holder class and callbacks. Any other value, including the -1
        // from getItemViewType, produces a Profile holder.
        return when (viewType) {
            1 -> MenuViewHolder.Profile(
                inflater.inflate(R.layout.item_side_menu_profile, parent, false),
                interactor::onClickProfileListener
            )
            2 -> MenuViewHolder.Button(
                inflater.inflate(R.layout.item_side_menu_button, parent, false),
                interactor::onClickButtonListener
            )
            3 -> MenuViewHolder.PassCode(
                inflater.inflate(R.layout.item_side_menu_passcode, parent, false),
                interactor::onClickButtonListener, interactor::onPassCodeStateChangedListener
            )

            4 -> MenuViewHolder.Notification(
                inflater.inflate(R.layout.item_side_menu_notification, parent, false),
                interactor::onClickNotificationListener
            )

            5 -> MenuViewHolder.Request(
                inflater.inflate(R.layout.item_side_menu_notification, parent, false),
                interactor::onClickRequestListener
            )

            6 -> MenuViewHolder.Icon(
                inflater.inflate(R.layout.item_side_menu_passcode, parent, false),
                interactor::onClickButtonListener,
                interactor::onIconChangedListener
            )
            else -> MenuViewHolder.Profile(
                inflater.inflate(R.layout.item_side_menu_profile, parent, false),
                interactor::onClickProfileListener
            )
        }
    }


    override fun getItemCount(): Int {
        return listMenu.size
    }

    // View types: 1 profile, 2 button, 3 pass code, 4 notification, 5 request manager, 6 icon toggle
    override fun getItemViewType(position: Int): Int {
        // An item of any other type gets -1, which onCreateViewHolder turns into a Profile holder
        // whose bind then casts the item to UserMenuItem.
        return when (listMenu[position]) {
            is MenuItem.UserMenuItem -> 1
            is MenuItem.PassCodeMenuItem -> 3
            is MenuItem.IconToggleMenuItem -> 6
            is MenuItem.NotificationMenuItem -> 4
            is MenuItem.RequestMenuItem -> 5
            is MenuItem.IconMenuItem -> 2
            else -> -1
        }
    }

    companion object {}


    /**
     * The host implements these callbacks; onCreateViewHolder hands them to holders as bound
     * function references.
     */
    interface MenuActionListener {
        fun onClickProfileListener()
        fun onClickButtonListener(position: Int)
        fun onPassCodeStateChangedListener(state: Boolean)
        fun onIconChangedListener(state: Boolean)
        fun onClickNotificationListener(position: Int)
        fun onClickRequestListener(position: Int)
    }


}
