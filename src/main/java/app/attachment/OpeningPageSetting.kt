/*
 * Stores one opening-page setting as a Realm object: a linked RlmOpeningPageEntity, a page name,
 * an enabled flag, an order and a ReminderSettings value, keyed by an integer primary key. The
 * k3_2 overrides use ordinary get/set names and are the only code that touches the fields.
 * getPage, getLabel, isEnabled2 and the other extra methods are aliases that call those overrides.
 */
package app.attachment

import app.calendar.realm.ReminderSettings
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.k3_2
import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity

open class OpeningPageSetting: RealmObject(), k3_2 {
    private var openingPage: RlmOpeningPageEntity? = null
    private var pageName: String? = null
    /**
     * Starts false and order starts 0, so a new setting is disabled and first in order until
     * changed.
     */
    private var enabled: Boolean = false
    private var pageOrder: Int = 0
    private var pageInfo: ReminderSettings? = null
    /**
     * The primary key is set only through realmSet$id; no named setter exists for it.
     */
    @PrimaryKey
    private var recordId: Int = 0

    /**
     * Every new instance gets primary key 1. Unless realmSet$id changes it, any two instances
     * written to the same Realm share that key.
     */
    init {
        this.`realmSet$id`(1)
    }

    // Accessors required by the Realm proxy interface
    override fun getOpeningPage(): RlmOpeningPageEntity?  = this.openingPage
    override fun setOpeningPage(value: RlmOpeningPageEntity?) {
        this.openingPage = value
    }

    override fun getPageName(): String?  = this.pageName
    override fun setPageName(value: String?) {
        this.pageName = value
    }

    override fun isEnabled(): Boolean = this.enabled
    override fun setEnabled(value: Boolean) {
        this.enabled = value
    }

    override fun getPageOrder(): Int = this.pageOrder
    override fun setPageOrder(value: Int) {
        this.pageOrder = value
    }

    override fun getPageInfo(): ReminderSettings?  = this.pageInfo
    override fun setPageInfo(value: ReminderSettings?) {
        this.pageInfo = value
    }

    override fun `realmGet$id`(): Int  = this.recordId
    override fun `realmSet$id`(value: Int) {
        this.recordId = value
    }


    /**
     * Aliases for the override pairs above. They add no logic, so setPage and setOpeningPage write
     * the same field.
     */
    fun getPage(): RlmOpeningPageEntity? = this.getOpeningPage()
    fun setPage(value: RlmOpeningPageEntity?) {
        this.setOpeningPage(value)
    }
    fun getLabel(): String?  = this.getPageName()
    fun setLabel(value: String?) {
        this.setPageName(value)
    }
    fun isEnabled2(): Boolean = this.isEnabled()
    fun setEnabled2(value: Boolean) {
        this.setEnabled(value)
    }
    /**
     * order and schedule have named getters but no named setters; they are written only through
     * setPageOrder and setPageInfo.
     */
    fun getOrder(): Int = this.getPageOrder()
    fun getSchedule(): ReminderSettings? = this.getPageInfo()

}
