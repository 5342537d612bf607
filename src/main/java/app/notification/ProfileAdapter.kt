package app.notification

import adapter.ProfileAdapter as ProfileRowsAdapter

/**
 * The profile rows of a staff member: a title and its value. A phone number or mail address row
 * calls [actionListener] with its action when tapped; the rows are drawn by the shared profile
 * adapter.
 */
class ProfileAdapter(actionListener: (Action) -> Unit) :
    ProfileRowsAdapter({ type -> actionListener(Action.values().firstOrNull { it.name == type.name } ?: Action.NONE) }) {

    enum class Action { NONE, PHONE, MAIL }

    class Item(val title: String, val content: String, val action: Action = Action.NONE)

    @JvmName("setProfileItems")
    fun setItems(items: List<Item>) =
        setItems(items.map { ProfileRowsAdapter.ProfileItem(it.title, it.content, ProfileRowsAdapter.ItemType.valueOf(it.action.name)) })
}
