/*
 * Stores one content entry as a Realm object: title, name, summary, note, a flag, a position and
 * an update time. Each field is read and written only by its pair of c3_2 overrides. The public
 * get/set methods call those overrides, except updatedAt, which has only a public setter and is
 * read through K0.
 */
package app.attachment

import io.realm.RealmObject
import io.realm.c3_2

open class ContentItem: RealmObject(), c3_2 {

    /** タイトル */ 
    private var title: String? = null
    /** 名前 */ 
    private var name: String? = null
    /** 要約 */ 
    private var summary: String? = null
    /** メモ */ 
    private var note: String? = null
    /** フラグ */ 
    private var flagged: Boolean? = null
    /** 優先順位 */ 
    private var position: Int? = null
    /**
     * This is the only non-null field, and it starts at 0, so an item whose time was never set
     * reads 0 rather than null.
     */
    private var updatedAt: Long = 0

    /**
     * Name is the only field set in the constructor, through its A0 override, so getName returns a
     * non-null value on a new item.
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
    /**
     * This setter takes only a non-null String, while A0 accepts null, so a name can be cleared
     * only by calling A0 directly.
     */
    fun setName(value: String) {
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


    /**
     * Position is a nullable Int, so an item with no position reads null here rather than 0.
     */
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

    fun setUpdatedAt(value: Long) {
        this.M0(value)
    }


}
