/*
 * Side-menu RecyclerView adapter that draws a list of MenuItem3 entries, using one
 * MenuPrMgtViewHolder subclass per item kind, and routes each row's clicks and toggles to a
 * ProfileActionListener. getItemViewType maps each item subclass to an int. onCreateViewHolder
 * turns that int into a holder wired with listener method references. onBindViewHolder casts the
 * item at that position to the matching subtype. A payload overload does partial updates keyed by
 * strings, so a changed avatar, toggle or count refreshes only that part of the row instead of
 * rebinding it fully.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.change.MenuItem3
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.sidemenu.MenuPrMgtViewHolder

class MenuPrAdapter(context: Context?, private val listMenu: ArrayList<MenuItem3>,
    private val interactor: ProfileActionListener
) : RecyclerView.Adapter<MenuPrMgtViewHolder>() {

    /**
     * Holders receive these as method references in onCreateViewHolder, so each holder can call
     * only the callbacks it was given.
     */
    interface ProfileActionListener {
        fun onClickProfile()
        fun onClickButton(buttonId: Int)
        fun onPassCodeStateChanged(checked: Boolean)
        fun onIconChanged(checked: Boolean)
        fun onClickRequest(requestType: Int)
        fun onClickNotification(notificationType: Int)
    }

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * These ids only need to be distinct from each other and from the -1 that getItemViewType
     * returns for an unmatched item.
     */
    companion object {
        private const val VIEW_TYPE_PROFILE = 1
        private const val VIEW_TYPE_BUTTON = 2
        private const val VIEW_TYPE_PASS_CODE = 3
        private const val VIEW_TYPE_NOTIFICATION = 4
        private const val VIEW_TYPE_REQUEST = 5
        private const val VIEW_TYPE_ICON_STATE = 6
    }

    override fun getItemViewType(position: Int): Int {
        // An item of none of the listed subclasses maps to -1, which falls to the else branch of
        // onCreateViewHolder.
        return when (listMenu[position]) {
            is MenuItem3.UserMenuItem -> VIEW_TYPE_PROFILE
            is MenuItem3.PassCodeMenuItem -> VIEW_TYPE_PASS_CODE
            is MenuItem3.NotificationMenuItem -> VIEW_TYPE_NOTIFICATION
            is MenuItem3.RequestMenuItem -> VIEW_TYPE_REQUEST
            is MenuItem3.IconStateMenuItem -> VIEW_TYPE_ICON_STATE
            is MenuItem3.IconMenuItem -> VIEW_TYPE_BUTTON
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuPrMgtViewHolder {
        return when (viewType) {
            VIEW_TYPE_PROFILE -> {
                MenuPrMgtViewHolder.Profile(inflater.inflate(R.layout.item_side_menu_profile, parent, false),
                    interactor::onClickProfile
                )
            }
            // Plain icon rows report only a click, carrying a button id.
            VIEW_TYPE_BUTTON -> {
                MenuPrMgtViewHolder.Button(inflater.inflate(R.layout.item_side_menu_button, parent, false),
                    interactor::onClickButton
                )
            }
            // Pass-code rows get two callbacks: a click forwarded to onClickButton and the toggle
            // state forwarded to onPassCodeStateChanged.
            VIEW_TYPE_PASS_CODE -> {
                MenuPrMgtViewHolder.PassCode(
                    inflater.inflate(R.layout.item_side_menu_passcode, parent, false),
                    interactor::onClickButton,
                    interactor::onPassCodeStateChanged
                )
            }
            VIEW_TYPE_NOTIFICATION -> {
                MenuPrMgtViewHolder.Notification(inflater.inflate(R.layout.item_side_menu_notification, parent, false),
                    interactor::onClickNotification
                )
            }
            // Request rows reuse the notification layout but report clicks through onClickRequest,
            // so the two row kinds look alike but call different methods.
            VIEW_TYPE_REQUEST -> {
                MenuPrMgtViewHolder.Request(inflater.inflate(R.layout.item_side_menu_notification, parent, false),
                    interactor::onClickRequest
                )
            }
            // Icon-state rows reuse the pass-code layout, and their toggle goes to onIconChanged
            // instead of onPassCodeStateChanged.
            VIEW_TYPE_ICON_STATE -> {
                MenuPrMgtViewHolder.Icon(
                    inflater.inflate(R.layout.item_side_menu_passcode, parent, false),
                    interactor::onClickButton,
                    interactor::onIconChanged
                )
            }
            else -> {
                // Reached for -1 or any other unknown type and builds a profile row.
                MenuPrMgtViewHolder.Profile(inflater.inflate(R.layout.item_side_menu_profile, parent, false),
                    interactor::onClickProfile
                )
            }
        }
    }

    override fun onBindViewHolder(holder: MenuPrMgtViewHolder, position: Int) {
        // Each cast depends on getItemViewType having paired this position's item with this holder
        // kind. For example, a PassCodeMenuItem gets type 3, which creates a PassCode holder,
        // which is then bound as a PassCodeMenuItem.
        when (holder) {
            is MenuPrMgtViewHolder.Profile -> holder.bindProfile(listMenu[position] as MenuItem3.UserMenuItem)
            is MenuPrMgtViewHolder.PassCode -> holder.bindPassCode(listMenu[position] as MenuItem3.PassCodeMenuItem)
            is MenuPrMgtViewHolder.Icon -> holder.bindIcon(listMenu[position] as MenuItem3.IconStateMenuItem)
            is MenuPrMgtViewHolder.Notification -> holder.bindNotification(listMenu[position] as MenuItem3.NotificationMenuItem)
            is MenuPrMgtViewHolder.Request -> holder.bindRequest(listMenu[position] as MenuItem3.RequestMenuItem)
            is MenuPrMgtViewHolder.Button -> holder.bindMenu(listMenu[position] as MenuItem3.IconMenuItem)
        }
    }

    override fun onBindViewHolder(holder: MenuPrMgtViewHolder, position: Int, payloads: MutableList<Any>) {
        // RecyclerView passes an empty list when a change was posted without a payload, and that
        // case needs a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Several payloads can be merged for one row, so each one is applied in turn. Strings
            // not listed below are ignored.
            for (payload in payloads) {
                when (payload) {
                    "PAYLOAD_USER_AVATAR" -> (holder as MenuPrMgtViewHolder.Profile).loadAvatar(listMenu[position] as MenuItem3.UserMenuItem)
                    "PAYLOAD_PASS_CODE_STATE" -> (holder as MenuPrMgtViewHolder.PassCode).setPassCodeChecked((listMenu[position] as MenuItem3.PassCodeMenuItem).passCodeState)
                    "PAYLOAD_ICON_STATE" -> (holder as MenuPrMgtViewHolder.Icon).setIconChecked((listMenu[position] as MenuItem3.IconStateMenuItem).iconState)
                    "PAYLOAD_INFO_LIST" -> {
                        // update notification or request count
                        if (holder is MenuPrMgtViewHolder.Notification) holder.setNotificationCount((listMenu[position] as MenuItem3.NotificationMenuItem).notificationCount)
                        // Request rows read requestTotalCount. Holders of any other kind fail both
                        // checks and skip this payload.
                        if (holder is MenuPrMgtViewHolder.Request)  holder.setRequestCount((listMenu[position] as MenuItem3.RequestMenuItem).requestTotalCount)
                    }
                    "REQUEST_MANAGER_STATE" -> {
                        (holder as? MenuPrMgtViewHolder.Request)?.setDefaultHeight()
                    }
                    "HIDE_REQUEST_MANAGER" -> {
                        (holder as? MenuPrMgtViewHolder.Request)?.setDefaultHeight()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return listMenu.size
    }
}
