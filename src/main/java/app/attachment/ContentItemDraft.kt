/*
 * Holds the same seven fields as ContentItem in a separate Realm class bound to the e3_2
 * interface. Each field is read and written only by its interface override, and every public
 * get/set method calls one of those overrides. Unlike ContentItem, it exposes getUpdatedAt.
 */
package app.attachment

import io.realm.RealmObject
import io.realm.e3_2

open class ContentItemDraft: RealmObject(), e3_2 {

    private var title: String? = null
    private var name: String? = null
    private var summary: String? = null
    private var note: String? = null
    private var flagged: Boolean? = null
    private var position: Int? = null
    /**
     * Non-null and starting at 0, unlike the nullable fields above, so an unset time reads 0.
     */
    private var updatedAt: Long = 0

    /**
     * Only name is set at construction, through A0, so a new draft has a non-null name and every
     * other nullable field starts null.
     */
    init {
        this.A0("")
    }

    // Accessors required by the Realm proxy interface
    override fun d(): String? = this.title
    override fun c(value: String?) {
        this.title = value
    }

    fun getTitle() = this.d()
    fun setTitle(value: String?) {
        this.c(value)
    }

    override fun d1(): String? = this.name
    override fun A0(value: String?) {
        this.name = value
    }

    fun getName() = this.d1()
    fun setName(value: String) {
        // It takes a non-null String, but A0 accepts null, so null can reach the field only
        // through A0.
        this.A0(value)
    }

    override fun L1(): String? = this.summary
    override fun x0(value: String?) {
        this.summary = value
    }

    fun getSummary() = this.L1()
    fun setSummary(value: String?) {
        this.x0(value)
    }

    override fun O1(): String? = this.note
    override fun e0(value: String?) {
        this.note = value
    }

    fun getNote() = this.O1()
    fun setNote(value: String?) {
        this.e0(value)
    }

    override fun B0(): Boolean? = this.flagged
    override fun K1(value: Boolean?) {
        this.flagged = value
    }

    fun getFlagged() = this.B0()
    fun setFlagged(value: Boolean?) {
        this.K1(value)
    }

    override fun H(): Int? = this.position
    override fun i0(value: Int?) {
        this.position = value
    }

    fun getPosition() = this.H()
    fun setPosition(value: Int?) {
        this.i0(value)
    }

    override fun K0(): Long = this.updatedAt
    override fun M0(value: Long) {
        this.updatedAt = value
    }

    /**
     * This public getter has no counterpart in ContentItem, where updatedAt is read only through
     * K0.
     */
    fun getUpdatedAt(): Long = this.K0()

    fun setUpdatedAt(value: Long) {
        this.M0(value)
    }

}
