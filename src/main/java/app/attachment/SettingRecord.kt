package app.attachment

import io.realm.RealmObject

/**
 * A search history entry (see HistoryCache). The setting key holds the search text and the value
 * holds the creation time, stored in the "searchText" and "created" columns.
 */
open class SettingRecord : RealmObject() {
    private var searchText: String? = null
    private var created: Long? = null

    var key: String?
        get() = searchText
        set(value) {
            searchText = value
        }

    var value: Long?
        get() = created
        set(value) {
            created = value
        }
}
