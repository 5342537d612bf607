package app.attachment

import app.calendar.realm.ReminderSettings
import io.realm.RealmObject
import io.realm.k3_2
import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity

/**
 * Realm record for one opening-page entry: page, label, enabled flag, order and reminder settings.
 */
open class OpeningPageSetting: RealmObject(), k3_2 {
    private var openingPage: RlmOpeningPageEntity? = null
    private var pageName: String? = null
    private var enabled: Boolean = false
    private var pageOrder: Int = 0
    private var pageInfo: ReminderSettings? = null
    private var recordId: Int = 0

    init {
        // Every new instance gets id 1, so unless the id is changed all instances share one key
        // and describe a single setting.
        this.`realmSet$id`(1)
    }

    // Accessors required by the Realm proxy interface
    override fun N4(): RlmOpeningPageEntity?  = this.openingPage
    override fun Na(value: RlmOpeningPageEntity?) {
        this.openingPage = value
    }

    override fun Gb(): String?  = this.pageName
    override fun P9(value: String?) {
        this.pageName = value
    }

    override fun R3(): Boolean = this.enabled
    override fun e4(value: Boolean) {
        this.enabled = value
    }

    override fun j7(): Int = this.pageOrder
    override fun C9(value: Int) {
        this.pageOrder = value
    }

    override fun E6(): ReminderSettings?  = this.pageInfo
    override fun ya(value: ReminderSettings?) {
        this.pageInfo = value
    }

    override fun `realmGet$id`(): Int  = this.recordId
    override fun `realmSet$id`(value: Int) {
        this.recordId = value
    }


    fun getPage(): RlmOpeningPageEntity? = this.N4()
    fun setPage(value: RlmOpeningPageEntity?) {
        this.Na(value)
    }
    fun getLabel(): String?  = this.Gb()
    fun setLabel(value: String?) {
        this.P9(value)
    }
    /**
     * Named accessor for the enabled flag, which defaults to false when nothing has been stored.
     */
    fun isEnabled2(): Boolean = this.R3()
    fun setEnabled2(value: Boolean) {
        this.e4(value)
    }
    /**
     * order and schedule have named getters but no named setters; they are written only through C9
     * and ya.
     */
    fun getOrder(): Int = this.j7()
    fun getSchedule(): ReminderSettings? = this.E6()

}
