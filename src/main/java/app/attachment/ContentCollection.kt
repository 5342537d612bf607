/*
 * Holds a titled, identified list of ContentItem records as a Realm object. Each public getter and
 * setter calls an override of the g3_2 interface, and only those overrides read or write the
 * private backing fields.
 */
package app.attachment

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.g3_2

open class ContentCollection: RealmObject(), g3_2 {
    private var items: RealmList<ContentItem>? = null
    private var recordId: String? = null
    private var title: String? = null

    /**
     * The id is set in the constructor through the interface setter, so getId returns a non-null
     * value until a caller replaces it.
     */
    init {
        this.`realmSet$id`("")
    }

    // Accessors required by the Realm proxy interface
    override fun p6(): RealmList<ContentItem>? = this.items
    override fun k9(value: RealmList<ContentItem>?) {
        this.items = value
    }

    override fun `realmGet$id`(): String?  = this.recordId
    override fun `realmSet$id`(value: String?) {
        this.recordId = value
    }

    override fun d(): String?  = this.title
    override fun c(value: String?) {
        this.title = value
    }

    fun getId(): String?  = this.`realmGet$id`()
    fun setId(value: String) {
        this.`realmSet$id`(value)
    }
    fun getTitle(): String? = this.d()
    fun setTitle(value: String?) {
        this.c(value)
    }
    /**
     * The list starts null and stays null until setItems or k9 assigns one, so callers must check
     * for null before iterating.
     */
    fun getItems(): RealmList<ContentItem>? = this.p6()
    fun setItems(value: RealmList<ContentItem>?) {
        this.k9(value)
    }



}
