/*
 * Describes how one notification row changed for a list update, whether it was inserted, changed
 * with payload keys, left unchanged or removed, along with its position.
 */
package app.content.change

import app.message.NotificationMessage

/**
 * Util class for RecycleView [DiffUtil] api
 */
sealed class ItemChange {
    class Inserted(val newItem: NotificationMessage, val position: Int) : ItemChange()
    class Changed(val newItem: NotificationMessage, val position: Int, val payload: List<String>) : ItemChange() {
        companion object {
            /**
             * Builds a partial-update payload by comparing five fields in a fixed order and adding
             * one key for each difference, so an empty list means none differ. For example, if
             * only title and content differ, the result is [KEY_CONTENT, KEY_TITLE].
             */
            fun getChangePayload(oldItem: NotificationMessage, newItem: NotificationMessage): List<String> {
                val sb = ArrayList<String>()
                // The contributors are compared by office user id through safe calls, so two
                // missing contributors count as equal.
                if (oldItem.contributor?.officeUserId != newItem.contributor?.officeUserId) {
                    sb.add("KEY_CONTRIBUTOR")
                }

                if (oldItem.content != newItem.content) {
                    sb.add("KEY_CONTENT")
                }

                if (oldItem.sentAt != newItem.sentAt) {
                    sb.add("KEY_TIME")
                }

                if (oldItem.read != newItem.read) {
                    sb.add("KEY_SEEN_STATE")
                }

                if (oldItem.title != newItem.title) {
                    sb.add("KEY_TITLE")
                }

                return sb
            }
        }
    }
    class Unchanged() : ItemChange()
    class Removed(val position: Int) : ItemChange()
}
